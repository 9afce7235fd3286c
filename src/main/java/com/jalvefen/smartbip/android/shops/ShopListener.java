/*
 * Logging call listener extended with an onProgress hook that receives loaded and total counts.
 */
package com.jalvefen.smartbip.android.shops;

import it.app3.android.libs.network.LoggingCallListener;

public class ShopListener extends LoggingCallListener {

    private static final String TAG = ShopListener.class.getSimpleName();

    /**
     * Stub method
     */
    public void onProgress(int loaded, int count) {
    }

}
