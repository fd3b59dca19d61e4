/*
 * Builds a static information page: it inflates a layout and fills in a heading, a long HTML
 * description flattened to plain text, a source caption and a trophy image. It then stretches the
 * root view to fill its parent. onBackPressed swaps an EventsFragment into the content_frame
 * container. Fragment has no back-key callback, so the host activity has to call this method
 * itself.
 */
package in.ixvelia.kinshworldcupmania;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutUsFragment extends Fragment {
	TextView tv1, tv2, tv3;

	ImageView image1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.aboutus_fragment, container,
				false);

		tv1 = (TextView) rootView.findViewById(R.id.heading);
		tv2 = (TextView) rootView.findViewById(R.id.wc_dec);
		tv3 = (TextView) rootView.findViewById(R.id.source);
		image1 = (ImageView) rootView.findViewById(R.id.imageView1);
		// getActivity() is non-null here because onCreateView only runs while the fragment is
		// attached.
		Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(),
				"LATO.TTF");
		tv1.setText("About ICC Cricket World Cup");
		
		String desc = " The ICC Cricket World Cup is a One Day International (ODI) cricket championship. The tournament is organized by cricket's governing body the ICC (International Cricket Council) once in every four years.<br/><br/>"
				+ "The Cricket World Cup was first held in 1975 in England. The first three world cup tournaments were held in England, i.e. in 1975, 1979 & 1983.  West Indies emerged as the first champions in 1975 and also successfully defended their title in 1979 before being beaten by India in 1983 in the World Cup Finals.<br/><br/>"
				+ "Australia has won the World Cup 4 times, followed by West Indies and India who have won it twice each.  Pakistan and Sri Lanka have each won the World Cup once.<br/><br/>"
				+ "There have been 10 editions of the ICC World Cup so far, the 2015 World Cup being the 11th edition of the tournament.  14 teams will be participating in the 2015 World Cup that will be jointly hosted by Australia & New Zealand.  The current champions India will be looking to defend their title as the tournament begins from 14th February, 2015.<br/><br/>"
				+ "The ICC Cricket World Cup is one of the biggest Sports Carnival in the world engaging more than a fifth of the world's population and an expected 1 billion+ television viewers for this edition.";

		// toString() discards any styling that Html.fromHtml produced, so each <br/> survives only
		// as a newline character; the Lato font is set on this view alone.
		tv2.setText(Html.fromHtml(desc).toString());
		tv2.setTypeface(myFont);
		tv2.setTextSize(17);
		tv3.setText("(Image Source : icc-cricket.com)");
		tv3.setTextSize(15);
		image1.setImageResource(R.drawable.trophy);
		// The root was inflated with attachToRoot false, and these MATCH_PARENT params in both
		// directions replace whatever params it had.
		rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Asks the host activity to include this fragment in its options-menu callbacks.
		setHasOptionsMenu(true);
	}

	public void onBackPressed() {
		// Uses the support fragment manager, so the host must be a FragmentActivity. replace
		// removes this fragment from content_frame, and the commit is applied asynchronously with
		// no back-stack entry.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		fm.beginTransaction()
				.replace(R.id.content_frame, new EventsFragment()).commit();
	}
}
