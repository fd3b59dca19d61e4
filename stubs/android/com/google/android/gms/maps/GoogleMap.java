/*
 * Stand-in for the Google Maps map object (a renderer that no open registry serves): a plain
 * object that the app can hold.
 */
package com.google.android.gms.maps;

/**
 * Has no members, unlike the Maps GoogleMap.
 */
public final class GoogleMap {
}
