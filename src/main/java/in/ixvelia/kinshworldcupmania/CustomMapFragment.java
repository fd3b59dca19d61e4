/*
 * Exposes the support map fragment's GoogleMap to a registered callback once the host activity
 * exists; the callback must be set before onActivityCreated runs.
 */
package in.ixvelia.kinshworldcupmania;

import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

public class CustomMapFragment extends SupportMapFragment {
	public interface MapCallback {
		public void onMapReady(GoogleMap map);
	}

	private MapCallback callback;

	public void setMapCallback(MapCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (callback != null) {
			callback.onMapReady(getMap());
		}
	}

}
