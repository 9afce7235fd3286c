/*
 * Receives request outcomes; onError carries a string resource id, and its request may be null.
 */
package com.jalvefen.smartbip.android.presenter.async;

import it.app3.android.libs.network.AbstractCall;

public interface ResultListener {

    void onSuccess(AbstractCall request);

    void onError(int message, AbstractCall request);

}
