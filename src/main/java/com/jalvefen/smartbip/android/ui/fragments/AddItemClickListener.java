/*
 * Footer add-button handler: opens the item detail screen with a null item, which starts a new
 * entry.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class AddItemClickListener implements View.OnClickListener {
  final BookedlistFragment fragment;

  AddItemClickListener(BookedlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openItemDetail(null, false);
  }
}
