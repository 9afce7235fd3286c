/*
 * Starts the barcode scanner from the basket screen in remove-product mode, picking the landscape
 * or portrait scanner activity according to a stored camera preference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.Intent;
import android.view.View;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

class RemoveProductScannerListener implements View.OnClickListener{

    final BasketFragment owner;

    RemoveProductScannerListener(BasketFragment fragment) {
        this.owner=fragment;
    }
    @Override
    public void onClick(View view) {

        // Both branches build the same intent with Extra_RemoveProduct set to true and differ only
        // in the activity class, which is the landscape scanner when the horizontal-scan
        // preference is on.
        if (SmartBipApplication.getPreferences().isCameraHorizontalScan()) {
            final Intent intent = new Intent(owner.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingScannerLandscape));
            intent.putExtra("Extra_RemoveProduct", true);
            owner.getActivity().startActivity(intent);
        } else {
            final Intent intent = new Intent(owner.getActivity(), AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.ShoppingScanner));
            intent.putExtra("Extra_RemoveProduct", true);
            owner.getActivity().startActivity(intent);
        }
    }


}
