/*
 * Declares the loyalty module's single fetch, whose outcome goes to a ResultListener, on top of
 * ModuleLifecycle.
 */
package com.jalvefen.smartbip.android.loyalty;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.presenter.async.ResultListener;

public interface LoyaltyService extends ModuleLifecycle {
    void fetch(ResultListener listener);
}
