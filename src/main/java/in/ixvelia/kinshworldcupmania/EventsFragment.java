/*
 * Fills a sectioned list from the message database: onCreateView builds the adapter, and
 * loadMessages empties it and lets the database handler refill it. A reload runs on every onResume
 * and on each MESSAGE_RECEIVED broadcast, whose receiver is registered only between onResume and
 * onPause.
 */
package in.ixvelia.kinshworldcupmania;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The updates page: the stored pushed messages under their day headers, newest first. Reloads
 * while it shows whenever GcmIntentService reports a new message.
 */
public class EventsFragment extends Fragment {

	private SimpleSectionAdapter adapter;

	private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			loadMessages();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.newfrag, container, false);
		adapter = new SimpleSectionAdapter(getActivity());
		((ListView) rootView.findViewById(R.id.listView1)).setAdapter(adapter);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().registerReceiver(messageReceiver,
				new IntentFilter("com.appsonroll.MESSAGE_RECEIVED"));
		loadMessages();
	}

	@Override
	public void onPause() {
		// Unregistering before super.onPause pairs with the registration in onResume, so each
		// resume registers the receiver exactly once.
		getActivity().unregisterReceiver(messageReceiver);
		super.onPause();
	}

	private void loadMessages() {
		// Emptied first, so the list shows only the rows that this load supplies.
		adapter.clear();
		CMDatabaseHandler db = new CMDatabaseHandler(getActivity());
		db.getHistoryList(adapter);
		db.close();
	}
}
