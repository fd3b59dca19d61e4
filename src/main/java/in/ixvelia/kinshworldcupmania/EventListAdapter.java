package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * One single-text row per string in mItems.
 */
public class EventListAdapter extends BaseAdapter {

	private Context mContext;
	private final String[] mItems;

	// Gets the context so it can be used later
	public EventListAdapter(Context context, String[] mItems) {
		mContext = context;
		this.mItems = mItems;
		
	}

	// Total number of things contained within the adapter
	public int getCount() {
		return mItems.length;
	}

	// Required by BaseAdapter.
	public Object getItem(int position) {
		// getItem gives null and getItemId gives 0; callers must use the position.
		return null;
	}

	// Required by BaseAdapter.
	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// First check to see if the view is null. if so, we have to inflate it.
		// to inflate it basically means to render, or show, the view.
		View row;

		if (convertView == null) {

			// The LayoutInflater takes xml layouts as arguments, and inflates
			// arrays for each xml content.
			LayoutInflater li = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// Inflated without a parent, so the root layout params in event_list_item are not
			// applied; the list uses its defaults.
			row = li.inflate(R.layout.event_list_item, null);
		} else {
			row = convertView;
		}

		// Set on every call, so recycled rows show the current position's text.
		TextView textview = (TextView) row.findViewById(R.id.text1);
		textview.setText(mItems[position]);
		return row;
	}
}
