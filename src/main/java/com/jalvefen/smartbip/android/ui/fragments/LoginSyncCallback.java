/*
 * Listens to a network call and brings its outcome back to the wishlist screen on the UI thread. A
 * finish posts LoginSyncSuccessRunnable, which syncs and loads with the stored listId; an error
 * posts LoginSyncErrorRunnable, which shows a toast.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

class LoginSyncCallback extends LoggingCallListener {

    final WishlistFragment fragment;
    final String           listId;

    LoginSyncCallback(final WishlistFragment fragment, final String listId) {
        this.fragment = fragment;
        this.listId = listId;
    }

    @Override
    public void onStart(AbstractCall call) {
        super.onStart(call);
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // A fragment without an activity has nowhere to post, so the result is dropped.
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new LoginSyncSuccessRunnable(this));
    }

    @Override
    public void onError(AbstractCall call) {
        super.onError(call);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new LoginSyncErrorRunnable(this));
    }
}
