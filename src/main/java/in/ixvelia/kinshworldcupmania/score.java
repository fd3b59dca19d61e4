/*
 * Shows a list of team standings loaded from a JSON feed through the app-wide Volley request
 * queue, with swipe-to-refresh. onCreateView wires the swipe gesture to fetch. onActivityCreated
 * attaches the adapter, then either fetches from the network or, when offline, parses the queue's
 * cached response for the same URL. Both paths pass the response through parse, which turns each
 * entry of the "data" array into a ScoreRecord, and hand the result to the adapter's
 * swapScoreRecords, which replaces all rows. JSON errors are swallowed, so the rows already shown
 * stay as they are.
 */
package in.ixvelia.kinshworldcupmania;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class score extends Fragment {
	
	public static final String URL_FEED = "http://scores.example/projects/worldcup/rest/resultpoola.php";
	public static final String TAG = score.class.getSimpleName();
	private scoreRecordAdapter mAdapter;
	private SwipeRefreshLayout swipeContainer;

	public static score newInstance() {
		score fragment = new score();
		return fragment;
	}
	public score() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
	    View v = inflater.inflate(R.layout.score_list, container, false);
	    swipeContainer = (SwipeRefreshLayout) v.findViewById(R.id.swipeContainer);
	      // fetch stops the spinner on every path it takes: offline, success and error.
	      swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
	        public void onRefresh() {
	          fetch();
	        }
	      });
	      // Configure the refreshing colors
	      swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
	                android.R.color.holo_green_light,
	                android.R.color.holo_orange_light,
	                android.R.color.holo_red_light);
	    return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		
		// The adapter is built here rather than in onCreateView because it looks up the list
		// through getView(), which needs the inflated layout.
		mAdapter = new scoreRecordAdapter(getActivity());
		ListView mListView = (ListView) getView().findViewById(R.id.listView1);
		mListView.setAdapter(mAdapter);
		// Fetch Data from Remote URL
		if (NetworkUtil.isConnectedToNetwork(getActivity())) {
			fetch();
		}else{
			// When offline, the list falls back to the cached body stored under URL_FEED, which
			// Volley uses as the cache key for this GET request.
			Cache cache =AppController.getInstance().getRequestQueue().getCache();
			Cache.Entry entry =  cache.get(URL_FEED);
			if(entry!=null){		
				//Cache data available;
				try {
					// A cache entry holds the raw response bytes, so they are decoded as UTF-8
					// before parsing. Any failure here leaves the list empty.
					String data = new String(entry.data,"UTF-8");
					List<ScoreRecord> scoreRecords;
					try {
						scoreRecords = parse(new JSONObject(data));
						mAdapter.swapScoreRecords(scoreRecords);
					} catch (JSONException e) {
					}
					
				} catch (Exception e) {
				}
				
			}
		}
	}

	/** Fetch JSON Response from URL */
	private void fetch() {
		if(!NetworkUtil.isConnectedToNetwork(getActivity())){
			swipeContainer.setRefreshing(false);
		}else{
		// Clearing the whole cache forces the request to go to the network instead of being
		// answered from a cached copy.
		AppController.getInstance().getRequestQueue().getCache().clear();
		JsonObjectRequest jsonReq = new JsonObjectRequest(URL_FEED, null, 
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						// The spinner is stopped before parsing so that a parse failure does not
						// leave it spinning.
						swipeContainer.setRefreshing(false);
						List<ScoreRecord> scoreRecords;
						try {
							scoreRecords = parse(response);
							mAdapter.swapScoreRecords(scoreRecords);
						} catch (JSONException e) {
						}
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						swipeContainer.setRefreshing(false);
						
					}
		});
		AppController.getInstance().getRequestQueue().add(jsonReq);
	}
	   }
	
	/**
	 * Every field is read with getString, so numeric JSON values come back as text. A missing
	 * "data" array or a missing key throws JSONException, and no records are returned. For
	 * example,
	 * {"data":[{"team":"A","matches":"3","won":"2","lost":"1","n/r":"0","point":"4","nrr":"0.5"}]}
	 * gives one record.
	 */
	private List<ScoreRecord> parse(JSONObject response) throws JSONException {
		ArrayList<ScoreRecord> records = new ArrayList<ScoreRecord>();
		JSONArray jsonTeams = response.getJSONArray("data");
		for(int i=0; i<jsonTeams.length(); i++) {
			JSONObject jsonTeam = jsonTeams.getJSONObject(i);
			String title = jsonTeam.getString("team");
			String matches = jsonTeam.getString("matches");	
			String w = jsonTeam.getString("won");
			String l = jsonTeam.getString("lost");
			String nr = jsonTeam.getString("n/r");
			String pts = jsonTeam.getString("point");
			String nrr = jsonTeam.getString("nrr");
			
			// Note the argument order: the match count comes before the team name.
			ScoreRecord record = new ScoreRecord(matches, title ,w,l,nr,pts,nrr);
			records.add(record);
		}
		return records;
	}
}
