/*
 * Shows a splash layout with its action bar hidden. After a fixed delay, it opens either a setup
 * screen or the tabbed main screen, chosen by a stored boolean flag. onCreate posts the delayed
 * task on a Handler. Pressing back or destroying the activity removes that pending task, so no
 * screen is launched once the splash has gone.
 */
package in.ixvelia.kinshworldcupmania;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class SplashActivity extends Activity {

	// Splash screen timer
	private static int SPLASH_DISPLAY_TIME = 2000;

	/**
	 * The Handler is created with the activity on the main thread, so the posted task runs there
	 * too.
	 */
	private Handler mHandler = new Handler();
	private TextView tvAppName;

	/** Opens the configuration screen on first run, otherwise the main tabs. */
	private Runnable mSplashScreenTask = new Runnable() {
		@Override
		public void run() {
			// A missing "isConfigure" key reads as false, so a fresh install goes to the setup
			// screen.
			Boolean isConfigure = PreferenceManager.getDefaultSharedPreferences(
					getApplicationContext()).getBoolean("isConfigure", false);

			if (!isConfigure) {
				Intent id = new Intent(SplashActivity.this,
						IsConfigureActivity.class);
				startActivity(id);
				// Finishing drops the splash from the back stack, so pressing back on the next
				// screen does not return here.
				finish();
			} else {
				Intent id = new Intent(SplashActivity.this,
						TabsViewPagerFragmentActivity.class);
				startActivity(id);
				finish();
			}
		}

	};
	SharedPreferences SharedPreferences;

	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		
		  ActionBar ab = getActionBar();
		  ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#99CC00")); 
		    //Set ab background with colorDrawable pased in 
		    
		 
		  ab.setBackgroundDrawable(colorDrawable); 
		  ab.hide();

		// The delay is in milliseconds, so 2000 opens the next screen about two seconds after
		// creation.
		mHandler.postDelayed(mSplashScreenTask, SPLASH_DISPLAY_TIME);

	}

	public void onBackPressed() {
		// The task is cancelled before finishing so it cannot start a screen after the user has
		// left.
		mHandler.removeCallbacks(mSplashScreenTask);
		super.onBackPressed();
		finish();
	}

	protected void onDestroy() {
		mHandler.removeCallbacks(mSplashScreenTask);
		super.onDestroy();
	}

}
