package in.ixvelia.kinshworldcupmania;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
