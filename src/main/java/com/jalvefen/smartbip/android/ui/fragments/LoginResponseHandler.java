/*
 * Queue listener for the post-login smartlist search; when the queue finishes it posts
 * LoginNavigationRunnable to the UI thread.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.sync.SearchQuery;

import it.app3.android.libs.network.CallQueue;

class LoginResponseHandler extends SearchQuery {
    final LoginFragment fragment;

    LoginResponseHandler(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueueFinish(CallQueue queue) {
        super.onQueueFinish(queue);
        // Removes itself from the finished queue, so that queue no longer calls back into this
        // fragment.
        queue.setQueueListener(null);
        if (fragment.getActivity() == null) return;
        fragment.getActivity().runOnUiThread(new LoginNavigationRunnable(this));
    }


}
