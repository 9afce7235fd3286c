/*
 * Runnable that starts shopping through the activity's scan repository. It identifies the device
 * by its hash and reports to the activity's scan listener.
 */
package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.util.DeviceHasher;

class OpenShoppingLoadTask implements Runnable {
    final OpenShoppingActivity activity;

    OpenShoppingLoadTask(OpenShoppingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.scanRepository.startShopping(DeviceHasher.computeDeviceHash(activity), 
                activity.scanListener);
    }

}
