/*
 * ArrayAdapter that fills event_list_item's text1 through the base class, then restyles header
 * rows.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Lists day headers (type 1) and messages (type 0) in one event_list_item row each; headers are
 * bold on green.
 */
public class SimpleSectionAdapter extends ArrayAdapter<Item> {

	public SimpleSectionAdapter(Context context) {
		super(context, R.layout.event_list_item, R.id.text1);
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// The ListView recycler needs this to lie in 0 to getViewTypeCount()-1, so an Item type
		// other than 0 or 1 breaks it.
		return getItem(position).type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Message rows are never reset; this works because a view is recycled only for the same
		// type, so a header view never becomes a message row.
		if (getItemViewType(position) == 1) {
			view.setTypeface(Typeface.DEFAULT_BOLD);
			view.setBackgroundColor(Color.parseColor("#62A440"));
			view.setTextColor(Color.WHITE);
		}
		return view;
	}
}
