/*
 * Shows one of two fixed HTML blurbs in a centred, larger-font text view, picked by the integer
 * extra "type" from the launching intent, under a green action bar whose up button closes the
 * screen.
 */
package in.ixvelia.kinshworldcupmania;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

public class AboutUsActivity extends Activity {
	/**
	 * Stays empty when the type extra is neither 1 nor 2, so the text view then shows no text.
	 */
	private String desc = "";
	private TextViewEx tv;

	@SuppressLint({ "NewApi", "ResourceAsColor" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		ActionBar ab = getActionBar();
		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#62A440"));
		ab.setBackgroundDrawable(colorDrawable);
		getActionBar().setHomeButtonEnabled(true);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// getExtras() must return a bundle, so the caller has to supply extras; a missing "type"
		// key reads as 0, which matches no case and leaves the title unchanged.
		int type = getIntent().getExtras().getInt("type");
		switch(type){
		case 1: 
			ab.setTitle(getString(R.string.school_vision));
			desc = getSchoolVisionText();
			break;
		case 2:
			ab.setTitle(getString(R.string.school_strength));
			desc = getSchoolStrengthText();
			break;
		}
		
		// The font is loaded from the app's assets on every creation and is applied only to the
		// description view.
		Typeface myFont = Typeface.createFromAsset(
				getApplicationContext().getAssets(), "LATO.TTF");
		
		tv = (TextViewEx) findViewById(R.id.tvDesc);
		// The markup is converted with Html.fromHtml first, so tags such as <br/> render as line
		// breaks rather than literal text.
		tv.setText(Html.fromHtml(desc),true);
		// setTextAlignment exists only from API level 17; the NewApi suppression on onCreate
		// silences the lint check for this call.
		tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
		tv.setTextSize(20);
		tv.setTypeface(myFont);

	}
	
	private void setActionBarTitle(String string) {
		
	}

	/**
	 * Both blurbs start with <br/>, so after Html.fromHtml the text begins one blank line below
	 * the top of the view.
	 */
	private String getSchoolVisionText(){
		return "<br/> " + "To become a benchmark in the world of stock broking for both clients and sub-franchisees, expand our business across India, and rank amongst top 3 broking houses operating with Gujarat region in next 3 years.";
	}
	
	private String getSchoolStrengthText(){
		return "<br/>XYZ (Example Broking House) offers advice and execution platform for the entire range of financial services covering products ranging from Equities and derivatives, Commodities, Wealth management, Insurance, Investment Banking, Gold bonds and other small savings instruments. Today we are a well diversified financial services firm offering a range of financial products and services. We have a diversified client base that includes retail customers (including High Net worth Individuals), Mutual Funds, foreign institutional investors, financial institutions and corporate clients. ";
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int menuId = item.getItemId();
		// The home id belongs to the action bar's up button, enabled in onCreate; finishing
		// returns to the previous screen, and the super call still runs for every item.
		if (menuId == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
