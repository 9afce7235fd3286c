package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

/**
 * Call results are handed to the UI thread via runOnUiThread. A result that arrives after the
 * fragment is detached is dropped.
 */
final class BookedlistCallListener extends LoggingCallListener {
    final BookedlistDetailFragment fragment;

    BookedlistCallListener(BookedlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity()
                .runOnUiThread(new BookedlistCallSuccessRunnable(this, call));
    }

    @Override
    public void onError(final AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(
                new BookedlistCallErrorRunnable(this, call));
    }
}
