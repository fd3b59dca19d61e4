/*
 * Handles incoming cloud messages on the IntentService worker thread. A regular message's "test"
 * extra is expected to have the form seconds#text. The text is saved with its date through
 * CMDatabaseHandler, shown as a notification, and announced by a broadcast so an open screen can
 * refresh. Send errors, deleted-message notices and empty extras are skipped. The wake lock from
 * GcmBroadcastReceiver is released after handling.
 */
package in.ixvelia.kinshworldcupmania;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
	public static final String TAG = "schoollapp";

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		// The getMessageType() intent parameter must be the intent you received
		// in your BroadcastReceiver.
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) { // has effect of unparcelling Bundle
			// Only regular messages are handled; send errors and deleted
			// messages are ignored.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR
					.equals(messageType)) {
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED
					.equals(messageType)) {
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE
					.equals(messageType)) {

				Log.v("", extras.toString());
				Log.i(TAG, "Received: " + extras.toString());
				String message = extras.getString("test");
				Log.i("", extras.getString("test"));
				parseMessage(message);

			}
		}
		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Creates a new helper for each message; addMessage closes the database it opened.
	 */
	private void storeData(String msg, long date) {
		CMDatabaseHandler db = new CMDatabaseHandler(getApplicationContext());
		db.addMessage(msg, date);
		Log.i("", "storeDATA to sqlite");

	}

	// Put the message into a notification and post it.
	private void sendNotification(String msg) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// Notification ids cycle: starting at 1, the stored id is incremented until the id just
		// used exceeds 10, then it resets. Ids therefore run from 1 to 11, and the twelfth message
		// reuses id 1, replacing that notification.
		int notifId = prefs.getInt("notif_id", 1);
		mNotificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Tapping opens the tabs activity with update=true; with request code 0 and no flags,
		// every notification shares one equal PendingIntent.
		Intent i = new Intent(this, TabsViewPagerFragmentActivity.class);
		i.putExtra("update", true);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, i, 0);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.logo_icon)
				.setContentTitle(getString(R.string.app_name))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setDefaults(Notification.DEFAULT_SOUND)
				.setContentText(msg).setAutoCancel(true);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(notifId, mBuilder.build());
		if (notifId > 10)
			prefs.edit().putInt("notif_id", 1).commit();
		else
			prefs.edit().putInt("notif_id", ++notifId).commit();

	}

	private boolean parseMessage(String message) {

		// Example: "12345#Hello#all" splits into three parts and strDate is "12345". The substring
		// starts at index 6 (length 5 plus 1), so the text keeps its own "#" and stays
		// "Hello#all".
		if (message.split("#").length > 1) {
			String ss[] = message.split("#");

			try {
				String strDate = ss[0];
				// A non-numeric part before the first # throws NumberFormatException, which is
				// caught, so nothing is stored, notified or broadcast for that message.
				long date = Long.parseLong(strDate);
				int length = strDate.length() + 1;

				System.out.println(date);
				String msg = message.substring(length);
				storeData(msg, date);
				Log.i("", "parse message........");
				// To show notification in notification area
				sendNotification(msg);
				// to send broadcast to update UI this is just for live update.
				Intent i1 = new Intent("com.appsonroll.MESSAGE_RECEIVED");
				sendBroadcast(i1);

			} catch (NumberFormatException e) {

			}
		}
		return false;
	}

	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;

}
