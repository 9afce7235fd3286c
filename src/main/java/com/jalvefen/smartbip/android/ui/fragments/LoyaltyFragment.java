/*
 * Drives the loyalty screen. When its view is created it shows a wait dialog and, from a
 * background thread, starts the offers request and the preview flyers request. Each result returns
 * through its own listener to a UI-thread runnable. The points fill the points field; the first
 * flyer becomes selectedFlyer and reveals the catalog layout. The catalog button then opens the
 * flyer detail activity for that flyer.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.models.Flyer;
import com.jalvefen.smartbip.android.content.ContentService;
import com.jalvefen.smartbip.android.profile.ProfileApi;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;
import com.jalvefen.smartbip.android.util.AnalyticsHelper;
import com.jalvefen.smartbip.android.util.ViewUtils;

import it.app3.android.libs.network.LoggingCallListener;

public class LoyaltyFragment extends Fragment {

    protected final ProfileApi session = AppRegistry.getSession().getProfileApi();
    final ContentService flyerService = AppRegistry.getSession().getContentService();

    /**
     * A single dialog is shared by both requests, and whichever result or error is handled first
     * dismisses it.
     */
    ProgressDialog progressDialog;

    final LoggingCallListener loyaltyCallback = new LoyaltyPointsListener(this);
    final LoggingCallListener flyersCallback = new FlyersListener(this);

    /**
     * Set by FlyersUpdateRunnable; it stays null until a non-empty flyer list arrives.
     */
    Flyer selectedFlyer;

    /**
     * Does nothing while no flyer is selected, so a tap before the flyers load, or after an empty
     * list, is ignored.
     */
    final void openRewardsCatalog() {
        if (selectedFlyer != null) {
            Intent intent = new Intent(getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityType.FlyerDetail));
            intent.putExtra("Extra_Flyer", selectedFlyer);
            startActivity(intent);
        }
    }

    /**
     * Runs from every onViewCreated, so recreating the view repeats both requests and shows a new
     * dialog.
     */
    private void loadLoyalty() {
        progressDialog = ProgressDialog.show(getActivity(), "", getString(StringResourceIds.please_wait));
        new Thread(new LoyaltyLoadRunnable(this)).start();
    }

    //ViewLifecycle
    // ======================================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(Layout.loyalty_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the sliding-menu host has an app action bar to reset; the screen view is reported
        // for any host.
        if (getActivity() instanceof HomeSlidingMenuActivity) {
            ((HomeSlidingMenuActivity) getActivity()).getAppActionBar().reset();
        }
        AnalyticsHelper.sendScreenView(getActivity(), getString(StringResourceIds.ga_screen_loyalty));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.setOnClickListener(view, ViewIds.loyalty_rewards_catalog_button, new RewardsCatalogClickListener(this));
        loadLoyalty();
    }

}
