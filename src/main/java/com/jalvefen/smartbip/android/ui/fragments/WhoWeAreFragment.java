/*
 * Shows a static information screen inflated from a layout; on each resume it adjusts the host's
 * sliding menu and records an analytics screen view.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;

public class WhoWeAreFragment extends Fragment {

    /**
     * Acts only when the host is a HomeSlidingMenuActivity, so the fragment can sit in another
     * activity without a failed cast.
     */
    private void refreshSlidingMenu() {
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getSlidingMenu().b();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(Layout.whoweare_fragment, null);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshSlidingMenu();

        // Sent on every resume, so each return to the screen counts as a new view.
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_info));
    }

}
