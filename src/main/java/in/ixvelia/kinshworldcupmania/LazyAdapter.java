/*
 * Builds one schedule row per match by reading the same index from eleven parallel arrays. Nine of
 * the arrays hold strings for the text fields, and two hold drawable resource ids for the team
 * images.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class LazyAdapter extends BaseAdapter{
  
   private Context mContext;
    /**
     * The constructor keeps these arrays by direct assignment. Each must have at least date.length
     * entries, since getView indexes all of them with the same position.
     */
    private final String[] date,vanue,tname1,tname2,day,local,gmt,ist,match;
	/**
	 * Drawable resource ids, passed straight to setImageResource.
	 */
	private final int[] team1,team2;

    public LazyAdapter(Context context, String[] date,
    		String[] day, String[] vanue, int[] team1, int[] team2,
    		String[] tname1, String[] tname2, String[] local, String[] gmt,
    		String[] ist, String[] match) {
    	mContext = context;
        this.date = date;
        this.vanue = vanue;
        this.team1 = team1;
        this.team2 = team2;
        this.tname1 = tname1;
        this.tname2 = tname2;
        this.day = day;
        this.local = local;
        this.gmt = gmt;
        this.ist = ist;
        this.match = match;
    }

    @Override
    public int getCount() {
        // The row count comes from date alone; if any other array is shorter, getView throws
        // ArrayIndexOutOfBoundsException.
        return date.length;
    }

    @Override
    public Object getItem(int position) {
        // Rows expose no item object: every item is null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	 View row;
    	LayoutInflater li;
         // A recycled row already has the schedule_item layout, so only its contents are reset
         // below; a new row is inflated with no parent.
         if (convertView == null) {
        	li=(LayoutInflater) mContext
                   .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = li.inflate(R.layout.schedule_item, null);
         } else {
             row = convertView;
         }
        
         TextView text1 = (TextView) row.findViewById(R.id.date);
         text1.setText(date[position]);
         
         TextView text2 = (TextView) row.findViewById(R.id.vanue);
         text2.setText(vanue[position]);
         
         TextView text3 = (TextView) row.findViewById(R.id.team_name1);
         text3.setText(tname1[position]);
         
         TextView text4 = (TextView) row.findViewById(R.id.team_name2);
         text4.setText(tname2[position]);
         
         TextView text15 = (TextView) row.findViewById(R.id.day);
         text15.setText(day[position]);
         
         TextView text5 = (TextView) row.findViewById(R.id.local_time);
         text5.setText(local[position]);
         
         TextView text6 = (TextView) row.findViewById(R.id.gmt_time);
         text6.setText(gmt[position]);
         
         TextView text7 = (TextView) row.findViewById(R.id.ist_time);
         text7.setText(ist[position]);

         TextView text8 = (TextView) row.findViewById(R.id.match);
         text8.setText(match[position]);
         		
		ImageView imageView1 = (ImageView) row.findViewById(R.id.image_team1);
		// Both images are set on every call, so a recycled row never keeps another match's flags.
		imageView1.setImageResource(team1[position]);

		ImageView imageView2 = (ImageView) row.findViewById(R.id.image_team2);
		imageView2.setImageResource(team2[position]);
		

       return row;
    }

}
