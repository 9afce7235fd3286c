/*
 * Network listener for suggestion queries that, after the base class handles onFinish, posts the
 * finished call to a SuggestionResultTask on the UI thread, where the views are updated.
 */
package com.jalvefen.smartbip.android.ui;

import it.app3.android.libs.network.LoggingCallListener;

import it.app3.android.libs.network.AbstractCall;

class SuggestionCallback extends LoggingCallListener {
    
    final SmartlistItemDetailActivity activity;
    
    
    SuggestionCallback(SmartlistItemDetailActivity activity) {
        this.activity = activity;
    }
    
    
    @Override
    public void onFinish(AbstractCall result) {
        super.onFinish(result);
        activity.runOnUiThread(new SuggestionResultTask(this, result));
    }
    
}
