/*
 * Runs on the UI thread when the coupon session has started. It takes the coupons from the
 * completed call, launches the processing activity with them, then closes the scanner activity.
 */
package com.jalvefen.smartbip.android.ui.couponing;

import android.content.Intent;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.coupons.calls.StartTermCall;
import com.jalvefen.smartbip.android.models.couponing.Coupon;
import com.jalvefen.smartbip.android.ui.ActivityFactory;

import it.app3.android.libs.network.AbstractCall;

import java.util.List;

class OpenCouponingProcessRunnable implements Runnable {
    final CouponsLoadCallback parent;
    final AbstractCall call;

    OpenCouponingProcessRunnable(CouponsLoadCallback parent, AbstractCall call) {
        this.parent = parent;
        this.call = call;
    }

    @Override
    public void run() {
        parent.progressDialog.dismiss();

        // The cast requires the completed call to be a StartTermCall.
        List<Coupon> coupons = ((StartTermCall) call).getCoupons();

        // The target class comes from the registry's activity factory rather than being fixed
        // here.
        Intent couponProcessIntent = new Intent(parent.activity, AppRegistry.getActivityFactory().getActivityClass(ActivityFactory.ActivityType.CouponingProcess));
        couponProcessIntent.putExtra("Coupons_List_Extra", new CouponingProcessActivity.CouponData(coupons));
        parent.activity.startActivity(couponProcessIntent);
        parent.activity.finish();
    }
}
