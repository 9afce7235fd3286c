/*
 * Brings the result of the booked list request back to BookedlistBookFragment on the UI thread. A
 * finish posts the success runnable, and an error posts the error runnable together with the
 * failed call. Without an activity both are dropped and the progress dialog stays open.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class SendBookedListCallback extends LoggingCallListener {

    final BookedlistBookFragment fragment;

    SendBookedListCallback(BookedlistBookFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new SendBookedListSuccessRunnable(this));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new SendBookedListErrorRunnable(this, call));
    }
}
