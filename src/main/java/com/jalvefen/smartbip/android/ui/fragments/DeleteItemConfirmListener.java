/*
 * Reacts to the delete confirmation dialog by starting the deletion on the item fragment.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class DeleteItemConfirmListener implements DialogInterface.OnClickListener {
  final DeleteItemClickListener clickListener;

  DeleteItemConfirmListener(DeleteItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override
  public void onClick(DialogInterface dataDialogInterface, int which) {
    // Only the positive button deletes; any other button does nothing here.
    switch (which) {
      case DialogInterface.BUTTON_POSITIVE:
        clickListener.fragment.deleteItem();
        break;
    }
  }
}
