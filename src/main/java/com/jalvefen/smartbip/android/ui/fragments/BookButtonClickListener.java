/*
 * Footer book-button handler: defers to openBookFragment, which shows a help dialog instead when
 * the list has no items.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class BookButtonClickListener implements View.OnClickListener {
  final BookedlistFragment fragment;

  BookButtonClickListener(BookedlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openBookFragment();
  }
}
