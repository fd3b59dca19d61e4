/*
 * Stand-in for the Google Maps fragment (a renderer that no open registry serves): a support
 * Fragment that owns one GoogleMap.
 */
package com.google.android.gms.maps;

import android.support.v4.app.Fragment;

/**
 * getMap is never null here; the real one can be null.
 */
public class SupportMapFragment extends Fragment {
	private final GoogleMap map = new GoogleMap();

	public final GoogleMap getMap() {
		return map;
	}
}
