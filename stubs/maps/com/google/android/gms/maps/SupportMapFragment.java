// Stand-in for Play Services Maps' SupportMapFragment (com.google.android.gms.maps.SupportMapFragment): a plain
// FrameLayout view and a GoogleMap that draws nothing.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getActivity());
    }

    /** The map, or null while the fragment has no view. */
    public GoogleMap getMap() {
        View view = getView();
        if (view == null) {
            return null;
        }
        // Play services are not checked; the library's getMap also returns null when they are
        // unavailable.
        if (map == null) {
            map = new GoogleMap(view.getContext());
        }
        return map;
    }
}
