/*
 * Body of the worker thread that saveItem starts: an update request when fromScanner is true,
 * otherwise an add, both reporting to itemCallback.
 */
package com.jalvefen.smartbip.android.ui.fragments;

class SaveItemRunnable implements Runnable {
  final BookedlistItemFragment fragment;

  SaveItemRunnable(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if (fragment.fromScanner) {
      fragment.bookedlistService.updateProduct(fragment.bookedlist, fragment.item, fragment.itemCallback);
    } else {
      fragment.bookedlistService.addProduct(fragment.bookedlist, fragment.item, fragment.itemCallback);
    }
  }
}
