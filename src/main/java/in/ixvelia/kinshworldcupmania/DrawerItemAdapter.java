package in.ixvelia.kinshworldcupmania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Each drawer row pairs mDrawerItmes[i] with the icon resource mDrawerImg[i].
 */
public class DrawerItemAdapter extends BaseAdapter {

	private Context mContext;
	private final String[] mDrawerItmes;
	private final int[] mDrawerImg;

	// Gets the context so it can be used later
	public DrawerItemAdapter(Context c, String[] mDrawerItmes, int[] mDrawerImg) {
		mContext = c;
		this.mDrawerItmes = mDrawerItmes;
		this.mDrawerImg = mDrawerImg;
	}

	// Total number of things contained within the adapter
	public int getCount() {
		// The count comes from the image array. The name array must be at least as long, or
		// getView throws ArrayIndexOutOfBoundsException.
		return mDrawerImg.length;
	}

	// Required by BaseAdapter.
	public Object getItem(int position) {
		// getItem gives null and getItemId gives 0, so click handlers have to work from the
		// position.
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

			row = li.inflate(R.layout.drawer_list_item, null);
		} else {
			row = convertView;
		}

		// Text and icon are set on every call, so a recycled row never keeps data from an earlier
		// position.
		TextView textview = (TextView) row.findViewById(R.id.textview1);
		textview.setText(mDrawerItmes[position]);
		ImageView imageView = (ImageView) row.findViewById(R.id.imageView1);
		imageView.setImageResource(mDrawerImg[position]);
		return row;
	}
}
