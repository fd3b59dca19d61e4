/*
 * Checks the splash timer: about two seconds after launch it opens IsConfigureActivity and
 * finishes on the first run, or the main screen once isConfigure is true. Pressing back before the
 * timer fires starts nothing.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Advances main-looper time by millis, running the callbacks due in that span, then takes the
	 * next started activity or null.
	 */
	private Intent after2s(ActivityController<SplashActivity> splash, long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		return shadowOf(splash.get()).getNextStartedActivity();
	}

	@Test
	public void firstRunOpensConfigurationAfterTwoSeconds() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals(1, ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildCount());
		// Worked example: 1900 ms starts nothing, and 100 ms more reaches 2000, where the switch
		// happens.
		assertNull(after2s(splash, 1900));
		Intent next = after2s(splash, 100);
		assertEquals(IsConfigureActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.get().isFinishing());
	}

	@Test
	public void configuredDeviceOpensMainScreen() {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("isConfigure", true).commit();
		Intent next = after2s(Robolectric.buildActivity(SplashActivity.class).setup(), 2000);
		assertEquals(TabsViewPagerFragmentActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backCancelsTheSwitch() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		splash.get().onBackPressed();
		// Even 3000 ms later nothing starts, so back must cancel the pending switch.
		assertNull(after2s(splash, 3000));
	}
}
