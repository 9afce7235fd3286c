/*
 * Opens the shopping scanner when the scan control is tapped, taking the scanner's class from the
 * activity factory.
 */
package com.jalvefen.smartbip.android.ui;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;

class ShoppingContainerScanClickListener implements View.OnClickListener {
    
    final ShoppingContainerActivity activity;

    ShoppingContainerScanClickListener(ShoppingContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    	// When the camera-horizontal preference is set, the landscape scanner type is chosen;
    	// otherwise the portrait ShoppingScanner type is started. Both branches build an explicit
    	// Intent from the current activity.
    	if(SmartBipApplication.getPreferences().isCameraHorizontalScan())
    		activity.startActivity(new Intent(this.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingScannerLandscape)));
    	else
    		this.activity.startActivity(new Intent(this.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingScanner)));
    }

}
