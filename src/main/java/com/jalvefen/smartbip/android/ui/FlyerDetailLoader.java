/*
 * Runnable that starts fetching the flyer's resources through the flyer service. It stores them in
 * the activity's store and reports to the activity's download listener.
 */
package com.jalvefen.smartbip.android.ui;

class FlyerDetailLoader implements Runnable {
    final FlyerDetailActivity activity;

    FlyerDetailLoader(FlyerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.flyerService.fetchFlyerResources(
                activity.flyer,
                activity.store,
                activity.downloadListener);
    }

}
