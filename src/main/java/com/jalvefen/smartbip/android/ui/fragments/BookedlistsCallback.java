/*
 * Receives the outcome of the booked-lists request and passes it to a success or error runnable
 * that runs on the UI thread. Each handler first lets the logging superclass run, then continues
 * only while the fragment still has an activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * The {@link it.app3.android.libs.network.LoggingCallListener} of the bookedlists request.
 * 
 */
class BookedlistsCallback extends LoggingCallListener {

    BookedlistsCallback(BookedlistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the result is dropped instead of being posted.
        if (activity == null) {
            return;
        }
        // runOnUiThread moves the work to the thread that may touch the dialog and the list views.
        activity.runOnUiThread(new BookedlistsSuccessRunnable(this, call));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);

        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new BookedlistsErrorRunnable(this, call));
    }

    final BookedlistsFragment fragment;
}
