/*
 * Follows a pushed message from broadcast to screen. The RECEIVE intent reaches
 * GcmBroadcastReceiver, whose started service is run by hand, and the test expects a notification
 * that opens the main screen plus a new row under Today. It also checks the day grouping of stored
 * messages, and that payloads without a numeric seconds-then-# prefix are dropped.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
	private Application app;
	private NotificationManager notifications;

	@Before
	public void setUp() {
		app = Device.install();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static Intent push(String payload) {
		// The payload reads as epoch seconds, '#', then the message text, and is carried in the
		// test extra.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("test", payload);
	}

	/** The rows that the Updates page of this main screen lists. */
	private static List<String> updates(TabsViewPagerFragmentActivity main) {
		// Runs pending main-thread work first, so fragment transactions and reloads triggered by
		// broadcasts are done before the rows are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListAdapter rows = ((ListView) main.getSupportFragmentManager()
				.findFragmentById(R.id.content_frame).getView().findViewById(R.id.listView1)).getAdapter();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < rows.getCount(); i++) {
			texts.add(rows.getItem(i).toString());
		}
		return texts;
	}

	@Test
	public void pushedMessageIsStoredNotifiedAndListed() throws Exception {
		TabsViewPagerFragmentActivity main = Robolectric.buildActivity(TabsViewPagerFragmentActivity.class).setup().get();
		assertTrue(updates(main).isEmpty());

		app.sendBroadcast(push(Instant.now().getEpochSecond() + "#Final tickets on sale"));
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric records the service start instead of running it, so the service is built and
		// started here from that recorded intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(GcmIntentService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
		// Waits for the wake lock taken by startWakefulService to be released, the sign that the
		// service has finished handling the intent.
		Device.waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(1, notifications.getActiveNotifications().length);

		Notification posted = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals("Final tickets on sale", posted.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(TabsViewPagerFragmentActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(Arrays.asList("Today", "Final tickets on sale"), updates(main));
	}

	@Test
	public void updatesListEachDayNewestFirst() {
		long now = Instant.now().getEpochSecond();
		CMDatabaseHandler db = new CMDatabaseHandler(app);
		// Worked example: now and now-1 fall under Today, newest first; now-86400 falls under
		// Yesterday; the fixed old timestamp falls under its own formatted date header.
		db.addMessage("Squads named", 1423915200L);
		db.addMessage("Warm-up result", now - 86400);
		db.addMessage("Toss won", now - 1);
		db.addMessage("Match starts", now);
		TabsViewPagerFragmentActivity main = Robolectric.buildActivity(TabsViewPagerFragmentActivity.class).setup().get();
		assertEquals(Arrays.asList("Today", "Match starts", "Toss won", "Yesterday", "Warm-up result",
				"14 Feb 2015", "Squads named"), updates(main));
	}

	@Test
	public void malformedPayloadsAreDropped() {
		GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
		// One payload lacks '#' and the other has a non-numeric time; neither may store a row or
		// post a notification.
		service.onHandleIntent(push("no date here"));
		service.onHandleIntent(push("soon#Final tickets on sale"));
		assertEquals(0, new CMDatabaseHandler(app).getMessageCount());
		assertEquals(0, shadowOf(notifications).size());
	}
}
