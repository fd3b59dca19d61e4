/*
 * Walks the app's screens in order. Each activity named by the previous screen's start intent is
 * built with that intent and given up to 10 s to start another. Its visible texts are then
 * printed, plus the class of the page in content_frame for fragment activities.
 */
package in.ixvelia.kinshworldcupmania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import example.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app as a device would, in Robolectric: `mvn -q test -Dtest=StartApp`. Launches the
 * splash screen, follows each activity that the app starts and prints each screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ApiServer server = ApiServer.start();
		try {
			Intent next = new Intent(Device.install(), SplashActivity.class);
			// Ends once a screen starts nothing within the wait, since getNextStartedActivity then
			// returns null.
			while (next != null) {
				Activity screen = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
						next).setup().get();
				ShadowActivity shadow = shadowOf(screen);
				Device.waitFor(() -> shadow.peekNextStartedActivity() != null);
				StringBuilder texts = new StringBuilder();
				collectTexts(screen.getWindow().getDecorView(), texts);
				if (screen instanceof FragmentActivity) {
					// Every FragmentActivity reached here must have a page in content_frame, or
					// findFragmentById returns null and this line throws.
					texts.append("\n   page: ").append(((FragmentActivity) screen).getSupportFragmentManager()
							.findFragmentById(R.id.content_frame).getClass().getSimpleName());
				}
				System.out.println("== " + screen.getClass().getSimpleName() + texts);
				next = shadow.getNextStartedActivity();
			}
		} finally {
			server.stop();
		}
	}

	private static void collectTexts(View view, StringBuilder texts) {
		// Only shown, non-empty TextViews are printed; other views are walked through their
		// children when they are ViewGroups.
		if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown()) {
			texts.append("\n   ").append(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
