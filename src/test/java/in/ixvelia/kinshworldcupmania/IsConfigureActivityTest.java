/*
 * Checks first-run registration against a local ApiServer. After IsConfigureActivity is built, the
 * test expects the main screen to start, the saved regId to match the server's pn_id for this
 * ANDROID_ID, the phone number to be sent and isConfigure to be set. The second case blanks
 * ANDROID_ID so that registration is refused, then restores it and retries.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import example.server.ApiServer;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class IsConfigureActivityTest {
	private ApiServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = ApiServer.start();
		app = Device.install();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void assertRegisteredAndOpensMain(ShadowActivity shadow) throws Exception {
		// Waits up to 10 s for the next activity, which the checks below take as the sign that
		// registration has finished.
		Device.waitFor(() -> shadow.peekNextStartedActivity() != null);
		assertEquals(TabsViewPagerFragmentActivity.class.getName(),
				shadow.getNextStartedActivity().getComponent().getClassName());
		String regId = app.getSharedPreferences("IsConfigureActivity", Context.MODE_PRIVATE)
				.getString("regId", "");
		// The server keys registered devices by ANDROID_ID, the value that Device.install sets.
		Map<String, String> device = server.devices.get("5a1f0c2e9b7d3e41");
		assertEquals(regId, device.get("pn_id"));
		assertEquals("+15550100", device.get("phone"));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isConfigure", false));
	}

	@Test
	public void firstRunRegistersAndOpensMainScreen() throws Exception {
		IsConfigureActivity activity = Robolectric.buildActivity(IsConfigureActivity.class).setup().get();
		assertRegisteredAndOpensMain(shadowOf(activity));
	}

	@Test
	public void refusedRegistrationShowsRetryThatRegistersAgain() throws Exception {
		// With no ANDROID_ID the test expects the server to store nothing, the button to read
		// Retry and the llIsConfigure form to be hidden.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		IsConfigureActivity activity = Robolectric.buildActivity(IsConfigureActivity.class).setup().get();
		Button retry = activity.findViewById(R.id.bt_sub);
		Device.waitFor(() -> "Retry".contentEquals(retry.getText()));
		assertEquals("Retry", retry.getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.llIsConfigure).getVisibility());
		assertTrue(server.devices.isEmpty());

		// Restoring the id before the click lets the retry succeed and pass the same checks as a
		// first run.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1f0c2e9b7d3e41");
		retry.performClick();
		assertRegisteredAndOpensMain(shadowOf(activity));
	}
}
