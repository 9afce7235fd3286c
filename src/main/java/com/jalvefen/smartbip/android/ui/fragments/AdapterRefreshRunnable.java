package com.jalvefen.smartbip.android.ui.fragments;

/**
 * Posted by loadSuggestions after it refills the adapter.
 */
class AdapterRefreshRunnable implements Runnable {
  final BookedlistItemFragment fragment;

  AdapterRefreshRunnable(BookedlistItemFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.suggestionsAdapter.notifyDataSetChanged();
  }
}
