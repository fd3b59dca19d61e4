/*
 * Prepares the Robolectric application as a configured device: it grants permissions and sets the
 * phone number and the ANDROID_ID, which the tests use as the server's device key. It also polls
 * the main looper so that asynchronous work can finish.
 */
package in.ixvelia.kinshworldcupmania;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The host's part: installs the app as a device would, and lets its background work finish. */
class Device {

	static Application install() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.WAKE_LOCK);
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
				"5a1f0c2e9b7d3e41");
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
				.setLine1Number("+15550100");
		return app;
	}

	/** Runs the main looper, its clock going with real time, until done holds; 10 s at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Both clocks advance: the sleep lets worker threads such as network calls progress,
			// and idleFor runs the main-thread callbacks due in that span. On timeout the method
			// returns silently, so callers assert afterwards.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}
}
