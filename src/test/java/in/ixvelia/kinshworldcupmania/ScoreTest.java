/*
 * Drives the points-table page against a local ApiServer. Opened from the drawer, it lists
 * fourteen teams with a Pool A header on row 0 and Pool B on row 7, keeps them after a
 * pull-to-refresh, and shows the same list from its cache once the network is gone. Without
 * network and cache it stays empty, and refresh still stops.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import example.server.ApiServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	/**
	 * Expected order: rows 0 to 6 are Pool A, rows 7 to 13 are Pool B.
	 */
	private static final List<String> TEAMS = Arrays.asList("New Zealand", "Australia",
			"Sri Lanka", "Bangladesh", "England", "Afghanistan", "Scotland", "India",
			"South Africa", "Pakistan", "West Indies", "Ireland", "Zimbabwe",
			"United Arab Emirates");
	private ApiServer server;
	private TabsViewPagerFragmentActivity activity;

	@Before
	public void setUp() throws Exception {
		server = ApiServer.start();
		Device.install();
		activity = Robolectric.buildActivity(TabsViewPagerFragmentActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens the points table from the drawer. */
	private View openPointsTable() {
		((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 2, 0);
		// One second of looper time lets the fragment transaction and its first callbacks run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
	}

	private static List<String> teams(View page) {
		List<String> teams = new ArrayList<>();
		ListAdapter rows = ((ListView) page.findViewById(R.id.listView1)).getAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, null);
			teams.add(((TextView) row.findViewById(R.id.textView1)).getText().toString());
			// Only the first row of each pool shows the head section; the other rows hide it as
			// GONE.
			boolean header = i == 0 || i == 7;
			assertEquals(header ? View.VISIBLE : View.GONE, row.findViewById(R.id.head).getVisibility());
			if (header) {
				assertEquals(i == 0 ? "Pool A" : "Pool B",
						((TextView) row.findViewById(R.id.textView11)).getText().toString());
			}
		}
		return teams;
	}

	private static void pullToRefresh(View page) throws Exception {
		SwipeRefreshLayout swipe = page.findViewById(R.id.swipeContainer);
		// SwipeRefreshLayout exposes no getter for its listener, so reflection reads the private
		// field in order to call onRefresh as a swipe would.
		Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
		listener.setAccessible(true);
		// Set first because a real swipe turns the spinner on before calling onRefresh; the page
		// must then turn it off.
		swipe.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		Device.waitFor(() -> !swipe.isRefreshing());
		assertFalse(swipe.isRefreshing());
	}

	private void networkDown() {
		// A null active network is what NetworkUtil treats as offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	@Test
	public void onlineListsPoolsThenOfflineShowsTheCachedFeed() throws Exception {
		View page = openPointsTable();
		ListView list = page.findViewById(R.id.listView1);
		Device.waitFor(() -> list.getAdapter().getCount() == 14);
		assertEquals(TEAMS, teams(page));
		pullToRefresh(page);
		assertEquals(TEAMS, teams(page));

		networkDown();
		((ListView) activity.findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
		assertEquals(TEAMS, teams(openPointsTable()));
	}

	@Test
	public void offlineWithoutCacheStaysEmptyAndRefreshStops() throws Exception {
		networkDown();
		View page = openPointsTable();
		assertEquals(0, ((ListView) page.findViewById(R.id.listView1)).getAdapter().getCount());
		pullToRefresh(page);
	}
}
