/*
 * Stores pushed messages and news items in a local SQLite database and reads them back for
 * display. Each message row holds text and a date counted in seconds since the epoch.
 * getHistoryList walks the messages newest first and adds them to a SimpleSectionAdapter,
 * inserting a header row whenever the calendar day changes; a header reads Today, Yesterday or a
 * formatted date. startTransaction, setTransactionSuccessful, endTransaction and compileStatement
 * all fetch the writable database through getWritableDatabase. A batch of compiled INSERT_NEWS
 * statements therefore has to be bracketed by these three calls on the same handler.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CMDatabaseHandler extends SQLiteOpenHelper {
	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 1;

	// Database Name
	private static final String DATABASE_NAME = "school.db";

	// Table names
	private static final String MESSAGE_TABLE = "message_table";
	/**
	 * Holds news text, an image path, a flag and a modification date, keyed by an integer id.
	 */
	private static final String TABLE_NEWS_EVENTS = "table_news_events";

	// message table Columns names
	private static final String KEY_ID = "id";
	private static final String KEY_MESSAGE = "cloud_message";
	private static final String KEY_DATE = "message_date";

	private static final String KEY_NEWS_ID = "id";

	private static final String KEY_IMAGE_PATH = "image_path";
	private static final String KEY_IS_DELETED_FLAG = "flag";
	private static final String KEY_LAST_MODI_DATE = "date";
	private static final String KEY_NEWS_TEXT = "news_text";

	/**
	 * Binds 1 = id, 2 = text, 3 = image path; on an existing id, OR REPLACE deletes the old row
	 * and inserts a new one, so that row's flag and date become NULL.
	 */
	public static String INSERT_NEWS = "INSERT OR REPLACE INTO "
			+ TABLE_NEWS_EVENTS + " ( " + KEY_NEWS_ID + "," + KEY_NEWS_TEXT
			+ "," + KEY_IMAGE_PATH + " ) values(?,?,?)";

	public CMDatabaseHandler(Context context) {
		// With version 1, onCreate runs only when school.db does not yet exist on the device.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Begins a transaction on the helper's writable database; setTransactionSuccessful and
	 * endTransaction reach the same database through getWritableDatabase.
	 */
	public void startTransaction() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.beginTransaction();
	}

	/**
	 * Commits if setTransactionSuccessful was called after startTransaction, and rolls back
	 * otherwise.
	 */
	public void endTransaction() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.endTransaction();
	}

	public void setTransactionSuccessful() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.setTransactionSuccessful();
	}

	public SQLiteStatement compileStatement(String sql) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.compileStatement(sql);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Because id is INTEGER PRIMARY KEY, SQLite assigns it whenever an insert leaves it out,
		// as addMessage and addNews do.
		String CREATE_MESSAGE_TABLE = "CREATE TABLE " + MESSAGE_TABLE + "("
				+ KEY_ID + " INTEGER PRIMARY KEY," + KEY_MESSAGE + " TEXT,"
				+ KEY_DATE + " INTEGER" + ")";
		db.execSQL(CREATE_MESSAGE_TABLE);

		String CREATE_NEWS_TABLE = "CREATE TABLE " + TABLE_NEWS_EVENTS + "("
				+ KEY_NEWS_ID + " INTEGER PRIMARY KEY," + KEY_NEWS_TEXT
				+ " TEXT, " + KEY_IMAGE_PATH + " TEXT," + KEY_IS_DELETED_FLAG
				+ " INTEGER," + KEY_LAST_MODI_DATE + " DATE" + ")";
		db.execSQL(CREATE_NEWS_TABLE);

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	public void addMessage(String message, long date) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// The id is omitted so SQLite picks the next rowid; the date is stored exactly as given,
		// in seconds, which checkDate later multiplies by 1000.
		values.put(KEY_MESSAGE, message);
		values.put(KEY_DATE, date);
		db.insert(MESSAGE_TABLE, null, values);
		db.close(); // Closing database connection
	}

	public void addNews(NewsEvents news) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NEWS_TEXT, news.getNewsText()); 
		values.put(KEY_IMAGE_PATH, news.getPath());
		db.insert(TABLE_NEWS_EVENTS, null, values);

		db.close();

	}

	public void updateMsg(int id) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		// updating row
		db.update(MESSAGE_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Looks up one message by id. The id must exist: with no match, moveToFirst fails and the
	 * getString calls throw. The date goes through Integer.parseInt, so a stored value above
	 * Integer.MAX_VALUE throws NumberFormatException.
	 */
	CMUpdatemessages updatemessages(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(MESSAGE_TABLE, new String[] { KEY_ID,
				KEY_MESSAGE, KEY_DATE }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();
		CMUpdatemessages messages = new CMUpdatemessages(
				Integer.parseInt(cursor.getString(0)), cursor.getString(1),
				Integer.parseInt(cursor.getString(2)));
		cursor.close();
		return messages;
	}

	// Getting All messages
	public ArrayList<CMUpdatemessages> getAllMessages() {
		// Rows come back in table order; an empty table gives an empty list because moveToFirst
		// returns false.
		ArrayList<CMUpdatemessages> messageList = new ArrayList<CMUpdatemessages>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + MESSAGE_TABLE;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				CMUpdatemessages messages = new CMUpdatemessages();
				// Columns are read by position (0 id, 1 message, 2 date), which must match the
				// column order in CREATE TABLE.
				messages.setID(Integer.parseInt(cursor.getString(0)));
				messages.setMessage(cursor.getString(1));
				messages.setDATE(Integer.parseInt(cursor.getString(2)));
				messageList.add(messages);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return messageList;
	}

	public ArrayList<NewsEvents> getAllNewsEvents() {
		ArrayList<NewsEvents> newsevents = new ArrayList<NewsEvents>();
		// Select All Query
		String selectQuery = "SELECT  * FROM " + TABLE_NEWS_EVENTS
				+ " ORDER BY " + KEY_NEWS_ID + " DESC";
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				NewsEvents newsevent = new NewsEvents();
				newsevent.setID(cursor.getInt(cursor
						.getColumnIndex(KEY_NEWS_ID)));
				newsevent.setNews(cursor.getString(cursor
						.getColumnIndex(KEY_NEWS_TEXT)));
				newsevent.setPath(cursor.getString(cursor
						.getColumnIndex(KEY_IMAGE_PATH)));
				newsevents.add(newsevent);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return newsevents;
	}

	// Updating single message
	public int updateMessages(CMUpdatemessages messages) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MESSAGE, messages.getMessage());
		// The value from getDATE is widened to long for the INTEGER column; the result is the
		// number of rows changed, 0 for an unknown id.
		values.put(KEY_DATE, (long) messages.getDATE());

		// updating row
		return db.update(MESSAGE_TABLE, values, KEY_ID + " = ?",
				new String[] { String.valueOf(messages.getID()) });
	}

	public int UpdateNewsEvents(NewsEvents newsevents) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		// KEY_ID and KEY_NEWS_ID are both "id", so this writes the news id column and the where
		// clause matches it.
		values.put(KEY_ID, newsevents.getID());
		values.put(KEY_NEWS_TEXT, newsevents.getNewsText());
		values.put(KEY_IMAGE_PATH, newsevents.getPath());
		values.put(KEY_IS_DELETED_FLAG, newsevents.getFlag());
		values.put(KEY_LAST_MODI_DATE, newsevents.getLastDate());

		// updating row
		return db.update(TABLE_NEWS_EVENTS, values, KEY_ID + " = ?",
				new String[] { String.valueOf(newsevents.getID()) });
	}

	// Deleting single message
	public void deleteMessage(CMUpdatemessages messages) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(MESSAGE_TABLE, KEY_ID + " = ?",
				new String[] { String.valueOf(messages.getID()) });
		db.close();
	}

	// Getting messages Count
	public int getMessageCount() {
		// Counts the rows by fetching every one of them and taking the cursor's size.
		String countQuery = "SELECT  * FROM " + MESSAGE_TABLE;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = cursor.getCount();
		cursor.close();
		// return count
		return count;
	}

	/**
	 * Worked example: rows dated today 10:00, today 08:00 and yesterday 20:00 produce a Today
	 * header (list 0, section 0), two messages (list 1 and 2, section 1), a Yesterday header (list
	 * 3, section 1) and one message (list 4, section 2). Each message therefore carries a
	 * sectionPosition one higher than its header's.
	 */
	public ArrayList<String> getHistoryList(SimpleSectionAdapter adapter) {

		// Starting at the epoch means the first row opens a section unless its date falls on that
		// same local day.
		long lastDate = 0;
		ArrayList<String> tmpList = new ArrayList<String>();
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  * FROM " + MESSAGE_TABLE + " ORDER BY "
				+ KEY_DATE + " DESC";
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null) {

			int sectionPosition = 0, listPosition = 0;
			// looping through all rows and adding to list
			while (cursor.moveToNext()) {
				long date = cursor.getLong(cursor.getColumnIndex(KEY_DATE));
				int msgId = cursor.getInt(cursor.getColumnIndex(KEY_ID));
				String msg = cursor.getString(cursor
						.getColumnIndex(KEY_MESSAGE));
				boolean compareDate = compareTwoDates(date, lastDate);
				if (!compareDate) {
					// a new day starts: add a section header (type 1)
					lastDate = date;
					// A header item has type 1, carries the label from checkDate, and takes the id
					// of the first message of that day.
					Item section = new Item(1, "" + checkDate(date),
							msgId);
					section.sectionPosition = sectionPosition;
					section.listPosition = listPosition++;
					adapter.add(section);
					sectionPosition++;
				}

				// message row (type 0)
				Item item = new Item(0, msg + "", msgId);
				item.sectionPosition = sectionPosition;
				item.listPosition = listPosition++;
				adapter.add(item);

			}
			cursor.close();
		}
		return tmpList;
	}

	private String checkDate(long date) {
		SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy",
				Locale.getDefault());
		Calendar c1 = Calendar.getInstance();
		// Stored dates are in seconds; multiplying by 1000L converts them to milliseconds using
		// long arithmetic.
		c1.setTimeInMillis(date * 1000L);
		return isToday(c1) ? "Today" : isYesterday(c1) ? "Yesterday" : format
				.format(c1.getTime());

	}

	private boolean isToday(Calendar c) {
		Calendar curCal = Calendar.getInstance();
		if (curCal.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)
				&& curCal.get(Calendar.MONTH) == c.get(Calendar.MONTH)
				&& curCal.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
			return true;
		}
		return false;
	}

	private boolean isYesterday(Calendar c) {
		Calendar curCal = Calendar.getInstance();
		// add rolls the month and year over as needed, so on 1 March the comparison is made
		// against the last day of February.
		curCal.add(Calendar.DAY_OF_MONTH, -1);
		if (curCal.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH)
				&& curCal.get(Calendar.MONTH) == c.get(Calendar.MONTH)
				&& curCal.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
			return true;
		}
		return false;
	}

	private String getDateString(long date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(date * 1000L);
		return format.format(c1.getTime());
	}

	/**
	 * Returns true when both second-based timestamps fall on the same day in the default time
	 * zone. Each one is formatted as yyyy-MM-dd and parsed back to midnight before the comparison.
	 * With a UTC zone, 86400 and 90000 give true, while 0 and 86400 give false. dd1 * 1000 is
	 * computed as a long, so it cannot overflow an int.
	 */
	public static boolean compareTwoDates(long dd1, long dd2) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd",
				Locale.getDefault());
		Calendar c1 = Calendar.getInstance();
		c1.setTimeInMillis(dd1 * 1000);
		Calendar c2 = Calendar.getInstance();
		c2.setTimeInMillis(dd2 * 1000);
		try {
			String date1Str = format.format(c1.getTime());
			String date2Str = format.format(c2.getTime());

			Date d1 = format.parse(date1Str);
			Date d2 = format.parse(date2Str);
			if (d1.compareTo(d2) == 0) {
				return true;
			}
		} catch (ParseException e) {
			// A parse failure falls through to the false result.
			e.printStackTrace();
		}
		return false;
	}
}
