/*
 * Network call listener for flyer page downloads. After the base class handles the outcome, a
 * finished call goes to FlyerDetailSuccessTask and a failed call to FlyerDetailFailureTask. Both
 * run on the activity's UI thread because they touch views and dialogs.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class FlyerDetailCallback extends LoggingCallListener {
    final FlyerDetailActivity activity;

    FlyerDetailCallback(FlyerDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish(AbstractCall abstractCall) {
        super.onFinish(abstractCall);
        activity.runOnUiThread(new FlyerDetailSuccessTask(this, abstractCall));
    }

    @Override
    public void onError(AbstractCall abstractCall) {
        super.onError(abstractCall);
        activity.runOnUiThread(new FlyerDetailFailureTask(this, abstractCall));
    }
}
