/*
 * Handles the delete button on the item screen by asking for confirmation before anything is
 * removed.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;
import android.view.View;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class DeleteItemClickListener implements View.OnClickListener {
  final BookedlistItemFragment fragment;

  DeleteItemClickListener(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The confirm listener keeps this object to reach the fragment; the prompt names the item's
    // short description and the list title, so both must be set.
    DialogInterface.OnClickListener cc = new DeleteItemConfirmListener(this);
    DialogHelper.showConfirmDialog(fragment.getActivity(), "Vuoi eliminare il prodotto '" + fragment.item.getDescriptionShort() + "' dalla lista '" + fragment.bookedlist.getTitle() + "'?", fragment.getString(StringResourceIds.yes_delete), fragment.getString(StringResourceIds.no_keep), cc);
  }
}
