/*
 * Checks the drawer navigation of the main screen: the updates page comes first, then the
 * schedule, points table and about pages by drawer position. Back from the about page must return
 * to updates without finishing.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabsViewPagerFragmentActivityTest {
	private TabsViewPagerFragmentActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(TabsViewPagerFragmentActivity.class).setup().get();
	}

	private Fragment page() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	/**
	 * Clicks the drawer row at position and gives the looper one second, so the replace
	 * transaction has run before page() reads content_frame.
	 */
	private Fragment open(int position) {
		ListView drawer = activity.findViewById(R.id.left_drawer);
		drawer.performItemClick(null, position, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return page();
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void drawerOpensEachPage() {
		assertTrue(page() instanceof EventsFragment);
		ListView schedule = open(1).getView().findViewById(R.id.listView1);
		// The schedule is expected to hold 49 match rows, the first being the match whose teams
		// and venue are checked next.
		assertEquals(49, schedule.getAdapter().getCount());
		View first = schedule.getAdapter().getView(0, null, schedule);
		assertEquals("New Zealand", text(first, R.id.team_name1));
		assertEquals("Sri Lanka", text(first, R.id.team_name2));
		assertEquals("Christchurch", text(first, R.id.vanue));
		assertNotNull(((ImageView) first.findViewById(R.id.image_team1)).getDrawable());

		// For the points table only the class is checked.
		assertTrue(open(2) instanceof score);

		// The about page is checked by its heading, its source line and a loaded image.
		View about = open(3).getView();
		assertEquals("About ICC Cricket World Cup", text(about, R.id.heading));
		assertEquals("(Image Source : icc-cricket.com)", text(about, R.id.source));
		assertNotNull(((ImageView) about.findViewById(R.id.imageView1)).getDrawable());
	}

	@Test
	public void backFromAboutShowsUpdates() {
		open(3);
		// Back from about must show updates again and leave the activity running.
		activity.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page() instanceof EventsFragment);
		assertFalse(activity.isFinishing());
	}
}
