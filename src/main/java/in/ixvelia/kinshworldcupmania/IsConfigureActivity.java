/*
 * Runs the device's first-time setup. It gets a push registration id from Google Cloud Messaging
 * on a background task and saves it in a private preferences file. It then posts that id, the
 * Android id and the phone number to a remote register endpoint. onCreate starts the attempt at
 * once and the button starts it again; checkPlayServices gates every attempt, and the background
 * task's result decides between sendData and another try. A successful post sets isConfigure in
 * the default preferences, opens TabsViewPagerFragmentActivity and finishes this screen.
 */
package in.ixvelia.kinshworldcupmania;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.io.IOException;

import org.apache.http.Header;

public class IsConfigureActivity extends Activity {

	TelephonyManager tm;
	LinearLayout linearLayout;
	Button btSub;
	ProgressBar pgProgressBar;
	/**
	 * Passed as the request code when checkPlayServices shows the Play Services error dialog.
	 */
	private final static int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	/**
	 * Key under which the registration id is written and read in the preferences file named after
	 * this class.
	 */
	public static final String PROPERTY_REG_ID = "regId";
	GoogleCloudMessaging gcm;
	TextView tvloadmsg;
	/**
	 * Written by the background task, then overwritten in onPostExecute with the value read back
	 * from preferences.
	 */
	String regid;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.isconfigurelayout);
        getActionBar().hide();
		// ---------- initialize ------------- //
		btSub = (Button) findViewById(R.id.bt_sub);
		linearLayout = (LinearLayout) findViewById(R.id.llIsConfigure);
		btSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Runs the same registration sequence that onCreate starts.
				gcmRegistration();
			}
		});

		// ---------- fetch registration id from google server ------------//

		gcmRegistration();
		Log.v("","Method called 1");

	}

	/**
	 * Returns the saved id, or an empty string when none is stored; onPostExecute treats an empty
	 * value as a failed registration.
	 */
	private String getRegistrationId() {

		// Uses the same file name as getGcmPreferences, so this reads exactly what
		// storeRegistrationId wrote.
		final SharedPreferences prefs = getSharedPreferences(
				IsConfigureActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		Log.i("", "getRegistrationId");
		return prefs.getString(PROPERTY_REG_ID, "");
	}

	private void gcmRegistration() {

		if (checkPlayServices()) {
			gcm = GoogleCloudMessaging.getInstance(this);
			registerInBackground();
		}

	}

	/**
	 * Returns true only when Play Services reports SUCCESS. A recoverable error also shows
	 * Google's resolution dialog, while an unrecoverable one is only logged. Both failures return
	 * false, so gcmRegistration starts no background task.
	 */
	private boolean checkPlayServices() {
		boolean isGooglePlayServiceAvailable;
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);

		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						PLAY_SERVICES_RESOLUTION_REQUEST).show();
			} else {
				Log.i("", "This device is not supported.");

			}
			isGooglePlayServiceAvailable = false;
		} else {
			isGooglePlayServiceAvailable = true;
		}
		return isGooglePlayServiceAvailable;
	}

	// ----------for fetching id from google server---------------------//

	private void registerInBackground() {

		// A result of 1 means the id was obtained and saved, and 0 means register threw
		// IOException. The network call runs off the main thread, and onPostExecute updates the
		// views back on it.
		new AsyncTask<Void, Void, Integer>() {

			@Override
			protected Integer doInBackground(Void... params) {
				Integer success =0;
				
				try {
					// Covers any call that reaches this task without gcm having been set by
					// gcmRegistration.
					if (gcm == null) {
						gcm = GoogleCloudMessaging.getInstance(IsConfigureActivity.this);
					}
					regid = gcm.register("YOUR_GCM_SENDER_ID");
					Log.d("RegisterActivity", "registerInBackground - regId: "+regid);
					// Saved before returning so that onPostExecute can read it back through
					// getRegistrationId.
					storeRegistrationId(IsConfigureActivity.this, regid);
					success=1;
				} catch (IOException ex) {
					success=0;

				}
				return success;
			}

			@Override
			protected void onPostExecute(Integer result) {
	
				if(result==1)
				{
					// ---------------- send id to server--------------------//
					regid = getRegistrationId();   
					// Even when the task succeeded, an empty stored id stops the upload and only
					// relabels the button.
					if (regid.length() > 0) {
						sendData();
					} else {
						btSub.setText("Retry");
						System.err.println("else1");
					}
				}else
				{
					linearLayout.setVisibility(View.INVISIBLE);
					btSub.setText("Retry");
					// Starts a fresh registration attempt straight away, so each IOException leads
					// to another attempt with no delay in between.
					gcmRegistration();
					System.err.println("else2");
				}
			}

		}.execute(null, null, null);

	}

	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGcmPreferences(context);

		Log.i("", "Saving regId on app version ");
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		// commit blocks until the write finishes, so the value is in place before onPostExecute
		// reads it.
		editor.commit();
	}

	private SharedPreferences getGcmPreferences(Context context) {
		Log.i("", "getGcmPreferences");
		return getSharedPreferences(IsConfigureActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	private void sendData() {
		tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// getLine1Number may return null; the request then sends phone as "0".
		String number = tm.getLine1Number();
		String android_id = Settings.Secure.getString(this.getContentResolver(),
				Settings.Secure.ANDROID_ID);

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		// pn_id is the stored registration id, device_id is the Android id, and parent_id is
		// always "1".
		params.put("pn_id", getRegistrationId());
		params.put("device_id", android_id);
		params.put("parent_id", "1");

		if (number != null) {
			params.put("phone", number);
		} else {
			params.put("phone", "0");
		}
		System.err.println(params);
		System.err
				.println("https://api.example/projects/worldcup/rest/register.php");

		client.post(getApplicationContext(),
				"https://api.example/projects/worldcup/rest/register.php",
				params, new AsyncHttpResponseHandler() {

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {

						// the body is null when no response was received
						String res = responseBody != null ? new String(responseBody) : "";
						Log.v("", "Res:" + res);
						
						// On failure the setup layout is hidden and the button relabelled, so a
						// tap starts the whole sequence over.
						linearLayout.setVisibility(View.INVISIBLE);
						btSub.setText("Retry");
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							byte[] responseBody) {

						String res = new String(responseBody);
						Log.v("", "Res:" + res);
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						// This flag goes to the default preferences, which is a different file
						// from the one holding the registration id.
						prefs.edit().putBoolean("isConfigure", true).commit();

						Intent i = new Intent(getApplicationContext(), TabsViewPagerFragmentActivity.class);
						startActivity(i);
				
						// finish removes this screen, so Back from the tabs screen does not return
						// here.
						finish();
					}

				});

	}

}
