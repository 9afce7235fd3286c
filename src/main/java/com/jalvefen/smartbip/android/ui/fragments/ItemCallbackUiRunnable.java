/*
 * Runs on the UI thread after a successful item request: it closes the progress dialog, adopts the
 * list returned by the call, shows a toast naming the kind of change and navigates back to the
 * list screen with that list. The fragment's progressDialog must have been set by saveItem or
 * deleteItem before the request started.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.os.Bundle;
import android.widget.Toast;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.bookedlist.request.AddBookedlistProductCall;
import com.jalvefen.smartbip.android.bookedlist.request.BookedlistItemCall;
import com.jalvefen.smartbip.android.bookedlist.request.DeleteBookedlistProductCall;
import com.jalvefen.smartbip.android.bookedlist.request.UpdateBookedlistProductCall;
import com.jalvefen.smartbip.android.ui.ActivityFactory.ActivityType;
import com.jalvefen.smartbip.android.ui.HomeSlidingMenuActivity;

import it.app3.android.libs.network.AbstractCall;

class ItemCallbackUiRunnable implements Runnable {
  final AbstractCall call;
  final ItemCallback parent;

  ItemCallbackUiRunnable(ItemCallback parent, AbstractCall call) {
    this.parent = parent;
    this.call = call;
  }

  @Override
  public void run() {
    parent.fragment.progressDialog.dismiss();
    // Every call reaching here must be a BookedlistItemCall; its returned list replaces the
    // fragment's copy so the list screen shows the change.
    parent.fragment.bookedlist = ((BookedlistItemCall) call).getBookedlist();
    // The toast follows the call subtype; another subtype gets no toast but still navigates.
    if (call instanceof UpdateBookedlistProductCall) {
      Toast.makeText(parent.fragment.getActivity(), "Modifica effettuata ", Toast.LENGTH_SHORT).show();
    } else if (call instanceof AddBookedlistProductCall) {
      Toast.makeText(parent.fragment.getActivity(), "Prodotto aggiunto", Toast.LENGTH_SHORT).show();
    } else if (call instanceof DeleteBookedlistProductCall) {
      Toast.makeText(parent.fragment.getActivity(), "Prodotto eliminato", Toast.LENGTH_SHORT).show();
    }
    Bundle bundle = new Bundle();
    bundle.putSerializable("Extra_Bookedlist", parent.fragment.bookedlist);
    final HomeSlidingMenuActivity activity = (HomeSlidingMenuActivity) parent.fragment.getActivity();
    activity.showFragment(AppRegistry.getActivityFactory().createFragment(ActivityType.BookedlistFragment, bundle), 2);
  }
}
