/*
 * Main screen built around a navigation drawer: a tap on drawer row n calls selectItem(n), which
 * swaps the matching page into content_frame, marks the row checked and closes the drawer. The
 * action-bar home button opens the drawer, and back goes to AboutUsFragment when that page is
 * shown.
 */
package in.ixvelia.kinshworldcupmania;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The main screen: a navigation drawer whose pages (updates, schedule, points table, about) are
 * swapped into content_frame. The updates page shows first.
 */
public class TabsViewPagerFragmentActivity extends FragmentActivity {

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabs);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		// The icons follow the order of drawer_items, and both follow selectItem's positions 0 to
		// 3.
		int[] icons = { android.R.drawable.ic_menu_today,
				android.R.drawable.ic_menu_agenda,
				android.R.drawable.ic_menu_sort_by_size,
				android.R.drawable.ic_menu_info_details };
		mDrawerList.setAdapter(new DrawerItemAdapter(this, getResources()
				.getStringArray(R.array.drawer_items), icons));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				selectItem(position);
			}
		});

		// Runs only on a fresh start: after recreation the fragment manager restores the shown
		// page itself, and selecting 0 would replace it.
		if (savedInstanceState == null) {
			selectItem(0);
		}
	}

	private void selectItem(int position) {
		Fragment fragment;
		switch (position) {
		case 1:
			fragment = Newfragment.newInstance();
			break;
		case 2:
			fragment = score.newInstance();
			break;
		case 3:
			fragment = new AboutUsFragment();
			break;
		// Position 0 and any other value open the updates page.
		default:
			fragment = new EventsFragment();
		}
		// replace drops the current page, and the transaction is never put on the back stack, so
		// back does not step through earlier pages.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment).commit();
		mDrawerList.setItemChecked(position, true);
		mDrawerLayout.closeDrawer(mDrawerList);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			mDrawerLayout.openDrawer(mDrawerList);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		Fragment current = getSupportFragmentManager().findFragmentById(
				R.id.content_frame);
		if (current instanceof AboutUsFragment) {
			((AboutUsFragment) current).onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
