/*
 * Body of the worker thread that deleteItem starts: asks the bookedlist module to remove the item,
 * reporting to itemCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class DeleteItemRunnable implements Runnable {
  final BookedlistItemFragment fragment;

  DeleteItemRunnable(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.bookedlistService.deleteProduct(fragment.bookedlist, fragment.item, fragment.itemCallback);
  }
}
