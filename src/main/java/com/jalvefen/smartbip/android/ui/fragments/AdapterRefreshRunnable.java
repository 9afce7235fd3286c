package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.models.BookedlistItem;

import java.util.List;

/**
 * Posted by SuggestionsCallback to refill the suggestions adapter on the UI thread.
 */
class AdapterRefreshRunnable implements Runnable {
  final BookedlistItemFragment fragment;
  final List<BookedlistItem> items;

  AdapterRefreshRunnable(BookedlistItemFragment fragment, List<BookedlistItem> items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override
  public void run() {
    fragment.loadSuggestions(items);
  }
}
