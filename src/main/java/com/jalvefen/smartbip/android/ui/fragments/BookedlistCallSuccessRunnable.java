/*
 * Runs on the UI thread after a bookedlist call succeeds. It closes the fragment's progress
 * dialog, then reacts to the call type with a short toast and a navigation step. Create and update
 * reopen the list in the fragment, while delete sends the host back to the bookedlists screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.widget.Toast;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.bookedlist.request.CreateBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.DeleteBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.UpdateBookedlistCall;
import com.jalvefen.smartbip.android.ui.ActivityFactory;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

final class BookedlistCallSuccessRunnable implements Runnable {
    final BookedlistCallListener listener;
    final AbstractCall call;

    BookedlistCallSuccessRunnable(BookedlistCallListener listener,
                                  AbstractCall call) {
        this.listener = listener;
        this.call = call;
    }

    @Override
    public void run() {
        listener.fragment.progressDialog.dismiss();
        // The three checks are independent, so a call is handled by every branch whose type it is
        // an instance of. Create marks the fragment's existing bookedlist as NEW, so that field
        // must be non-null here.
        if (call instanceof CreateBookedlistCall) {
            Toast.makeText(listener.fragment.getActivity(), "Lista creata",
                    Toast.LENGTH_SHORT).show();
            listener.fragment.bookedlist.setState(
                    Bookedlist.State.NEW);
            listener.fragment.openBookedlist();
        }
        if (call instanceof UpdateBookedlistCall) {
            // The list returned by the update call replaces the fragment's copy before it is
            // reopened.
            listener.fragment.bookedlist = ((UpdateBookedlistCall) call)
                    .getBookedlist();
            Toast.makeText(listener.fragment.getActivity(),
                    "Modifiche effettuate", Toast.LENGTH_SHORT).show();
            listener.fragment.openBookedlist();
        }
        // The host is cast to HomeSlidingMenuActivity, so this branch needs that activity.
        if (call instanceof DeleteBookedlistCall) {
            Toast.makeText(listener.fragment.getActivity(), "Lista eliminata",
                    Toast.LENGTH_SHORT).show();
            ((HomeSlidingMenuActivity) listener.fragment
                    .getActivity())
                    .showFragment(
                            AppRegistry.getActivityFactory()
                                    .createFragment(ActivityFactory.ActivityType.BookedlistsFragment,
                                            null), 1);
        }
    }
}
