/*
 * Covers the smaller pieces, one test each: the about activity chosen by its type extra, the map
 * fragment's callback, the plain event list adapter, and the database handler's news and message
 * operations, including a compiled insert inside a transaction.
 */
package in.ixvelia.kinshworldcupmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.sqlite.SQLiteStatement;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class RemainingPartsTest {

	@Test
	public void aboutPageShowsTheTypedTextAndHomeFinishes() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class);
		// type 2 selects the page whose title the test expects, and the home item must finish the
		// activity.
		ActivityController<AboutUsActivity> page = Robolectric.buildActivity(AboutUsActivity.class,
				intent.putExtra("type", 2)).setup();
		assertEquals("Our Strength", page.get().getActionBar().getTitle());
		String text = ((TextView) page.get().findViewById(R.id.tvDesc)).getText().toString();
		assertTrue(text, text.contains("Example Broking House"));
		page.get().onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(page.get().isFinishing());
	}

	@Test
	public void mapFragmentHandsItsMapToTheCallback() {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		CustomMapFragment fragment = new CustomMapFragment();
		List<GoogleMap> maps = new ArrayList<>();
		fragment.setMapCallback(maps::add);
		// commitNow runs the transaction before returning, so the checks see the fragment already
		// attached and expect exactly one callback carrying the fragment's own map.
		host.getSupportFragmentManager().beginTransaction().add(fragment, "map").commitNow();
		assertEquals(1, maps.size());
		assertSame(fragment.getMap(), maps.get(0));
	}

	@Test
	public void eventListShowsOneRowPerString() {
		EventListAdapter adapter = new EventListAdapter(RuntimeEnvironment.getApplication(),
				new String[] { "Opening ceremony", "Fan park opens" });
		assertEquals(2, adapter.getCount());
		assertEquals("Fan park opens",
				((TextView) adapter.getView(1, null, null).findViewById(R.id.text1)).getText());
	}

	@Test
	public void storeKeepsNewsAndMessages() {
		CMDatabaseHandler db = new CMDatabaseHandler(RuntimeEnvironment.getApplication());
		db.addNews(new NewsEvents("a.png", "Stadium ready", 0, null));
		db.addNews(new NewsEvents("b.png", "Tickets sold out", 0, null));
		// Index 0 holds the most recently added row, so the news list comes back newest first.
		NewsEvents newest = db.getAllNewsEvents().get(0);
		assertEquals("Tickets sold out", newest.getNewsText());
		newest.setNews("Extra tickets released");
		newest.setFlag(0);
		// The update returns the number of changed rows, here 1.
		assertEquals(1, db.UpdateNewsEvents(newest));

		// The bound slots are 1 a number, 2 the text and 3 the image path. The count stays 2
		// afterwards, so the test expects this insert to take the place of an existing row rather
		// than add a third, with the edited row still first.
		db.startTransaction();
		SQLiteStatement insert = db.compileStatement(CMDatabaseHandler.INSERT_NEWS);
		insert.bindLong(1, 1);
		insert.bindString(2, "Stadium renamed");
		insert.bindString(3, "c.png");
		insert.executeInsert();
		db.setTransactionSuccessful();
		db.endTransaction();
		List<NewsEvents> news = db.getAllNewsEvents();
		assertEquals(2, news.size());
		assertEquals("Extra tickets released", news.get(0).getNewsText());
		assertEquals("c.png", news.get(1).getPath());

		db.addMessage("Rain delay", 1423915200L);
		// The id comes from the stored row, and updatemessages then reads that single row back.
		CMUpdatemessages message = db.updatemessages(db.getAllMessages().get(0).getID());
		message.setMessage("Play resumes");
		assertEquals(1, db.updateMessages(message));
		assertEquals("Play resumes", db.updatemessages(message.getID()).getMessage());
		db.deleteMessage(message);
		assertEquals(0, db.getMessageCount());
	}
}
