/*
 * Binds ScoreRecord items to rows of the standings list and reuses recycled row views. Each row's
 * texts, divider background and pool header are reset first, so a recycled view carries no state
 * from another position. Styling that depends on the position is then applied: positions 0 and 7
 * show a pool header reading "Pool A" and "Pool B". The title is shown in full when the record is
 * expanded, and cut to three lines with an ellipsis otherwise. swapScoreRecords replaces all items
 * at once and then asks the list to redraw.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;

import java.util.List;

public class scoreRecordAdapter extends ArrayAdapter<ScoreRecord> {
	private ImageLoader mImageLoader = new ImageLoader(AppController
			.getInstance().getRequestQueue(), new BitmapLruCache());

	LayoutInflater inflate;
	public scoreRecordAdapter(Context context) {
		// The layout id given to super is used only by ArrayAdapter's default getView, which is
		// overridden here. The adapter starts empty until swapScoreRecords fills it.
		super(context, R.layout.score_item);
	}

	
	public View getView(final int position, View convertView, ViewGroup parent){
		// A recycled convertView is reused when the list supplies one. Inflating with the parent
		// but attachToRoot false gives the row the parent's layout params without adding it to the
		// parent.
		if (convertView == null) {

			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(R.layout.score_item, parent, false);
		}

		TextView tvTitle = (TextView) convertView
				.findViewById(R.id.textView1);
		// Each field is blanked first and then filled from the record further down.
		tvTitle.setText("");
		TextView tvMatches = (TextView) convertView.findViewById(R.id.textView2);
		tvMatches.setText("");
		
		TextView tvw = (TextView) convertView.findViewById(R.id.textView3);
		tvw.setText("");
		
		TextView tvl = (TextView) convertView
				.findViewById(R.id.textView114);
		tvl.setText("");
		
		
		TextView tvnr = (TextView) convertView.findViewById(R.id.textView7);
		tvnr.setText("");
		
		
		TextView tvpts = (TextView) convertView.findViewById(R.id.textView8);
		tvpts.setText("");
		
		
		TextView tvnrr = (TextView) convertView.findViewById(R.id.textView9);
		tvnrr.setText("");
		
		
		View customdivider = convertView.findViewById(R.id.customdivider);
		// Resource 0 removes any background, so a black or transparent divider set on a recycled
		// row at position 0, 6, 7 or 8–13 does not carry over to another row.
		customdivider.setBackgroundResource(0);
		
		// Pool header, shown only on the first row of each pool
		LinearLayout headlinear=(LinearLayout) convertView.findViewById(R.id.head);
		TextView tvpool= (TextView) headlinear.findViewById(R.id.textView11);
		// The header starts hidden, and only positions 0 and 7 make it visible again.
		headlinear.setVisibility(View.GONE);
		
		
		// The divider is black above each pool header (0 and 7) and transparent at 6 and 8–13.
		// Other positions have no divider background, as inflated; it is cleared above for
		// recycled views.
		if(position==7)
		{
			customdivider.setBackgroundResource(android.R.color.black);
			
			
			tvpool.setText("Pool B");
			headlinear.setVisibility(View.VISIBLE);
		}
		if(position==8)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==9)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==10)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==11)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==12)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==13)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==6)
		{
			customdivider.setBackgroundResource(R.color.transparent);
		}
		if(position==0)
		{
			customdivider.setBackgroundResource(R.color.black);
			
		
			tvpool.setText("Pool A");
			
			headlinear.setVisibility(View.VISIBLE);
		}
		
		
		
		// Rows are placed under the pool headers purely by position, so the record list must
		// arrive in pool order. For example, the eighth record (position 7) appears under the Pool
		// B header.
		ScoreRecord scoreRecord = getItem(position);
		tvTitle.setText(scoreRecord.getTitle());
		tvMatches.setText(scoreRecord.getMatches());
		tvw.setText(scoreRecord.getw());
		tvl.setText(scoreRecord.getl());
		tvnr.setText(scoreRecord.getnr());
		tvpts.setText(scoreRecord.getpts());
		tvnrr.setText(scoreRecord.getnrr());
		
		if (scoreRecord.isExpand()) {
			tvTitle.setMaxLines(Integer.MAX_VALUE);
			tvTitle.setEllipsize(null);

		} else {
			// When collapsed, a long team name stops at three lines and ends in an ellipsis.
			tvTitle.setMaxLines(3);
			tvTitle.setEllipsize(TextUtils.TruncateAt.END);

		}
		tvTitle.setVisibility(View.VISIBLE);
		
		return convertView;
		 }
		 
	

	  public void swapScoreRecords(List<ScoreRecord> objects) {
		    // The old records are dropped before the new ones are added, so an empty list leaves
		    // the adapter with no rows.
		    clear();
		    for(ScoreRecord object : objects) {
		      add(object);	
		    }
		    notifyDataSetChanged();
		  }
}
