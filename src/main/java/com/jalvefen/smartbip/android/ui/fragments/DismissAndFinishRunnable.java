/*
 * Runs on the UI thread and dismisses the callback's progress dialog, then finishes the fragment's
 * host activity.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class DismissAndFinishRunnable implements Runnable {

    final DismissAndFinishCallback parent;

    DismissAndFinishRunnable(DismissAndFinishCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.dialog.dismiss();
        parent.fragment.getActivity().finish();
    }
}
