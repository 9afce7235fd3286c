/*
 * Relays the finish and error events of a recipe list page request to the caller's weakly held
 * listener, after the base listener's handling.
 */
package com.jalvefen.smartbip.android.recipes.impl;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

class RecipeListListener extends LoggingCallListener {

    final RecipesServiceImpl owner;
    final WeakReference callback;

    RecipeListListener(RecipesServiceImpl owner, WeakReference callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // A cleared weak reference means the caller's listener is gone, so the event stops after
        // the base handling.
        if (callback.get()!=null) {
            ((LoggingCallListener)callback.get()).onFinish(call);
        }
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (callback.get()!=null) {
            ((LoggingCallListener)callback.get()).onError(call);
        }
    }

}
