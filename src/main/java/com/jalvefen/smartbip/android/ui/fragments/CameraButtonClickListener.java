/*
 * Camera-button handler: calls openScanner, whose result comes back through
 * BookedlistFragment.onActivityResult.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class CameraButtonClickListener implements View.OnClickListener {
  final BookedlistFragment fragment;

  CameraButtonClickListener(BookedlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.openScanner();
  }
}
