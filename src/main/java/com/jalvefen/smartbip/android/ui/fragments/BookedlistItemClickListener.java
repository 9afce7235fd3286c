/*
 * Handles taps on list rows by opening that row's item in the detail screen.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

class BookedlistItemClickListener implements DtoClickListener {
  final BookedlistFragment fragment;

  BookedlistItemClickListener(BookedlistFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AbstractDto<?> abstractDto, DtoListAdapter<?, ?> dtoListAdapter, View view) {
    // Rows of a list that is not editable ignore taps; the cast relies on the DTO wrapping a
    // BookedlistItem, as refreshList builds them.
    if (fragment.editable) {
      fragment.openItemDetail((BookedlistItem) abstractDto.getItem(), false);
    }
  }
}
