package com.jalvefen.smartbip.android.ui;

class NfcNoopTask implements Runnable {
    final NfcReaderActivity activity;

    NfcNoopTask(NfcReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }

}
