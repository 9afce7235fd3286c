package com.jalvefen.smartbip.android.ui;

import com.jalvefen.smartbip.android.shopping.basket.BasketListener;
import com.jalvefen.smartbip.android.util.DeviceHasher;

class NfcNoopTask implements Runnable {
    final NfcReaderActivity activity;
    final BasketListener listener;

    NfcNoopTask(NfcReaderActivity activity, BasketListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Starts shopping with this device's hash, as the scanner screen does; the result goes to
        // the listener that holds the progress dialog.
        activity.repository.startShopping(DeviceHasher.computeDeviceHash(activity), listener);
    }

}
