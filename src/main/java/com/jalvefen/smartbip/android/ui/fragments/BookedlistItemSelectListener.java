package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.libs.domain.adapters.DtoClickListener;
import it.app3.android.libs.domain.adapters.DtoListAdapter;
import it.app3.android.libs.ui.dto.AbstractDto;

/**
 * {@link it.app3.android.libs.domain.adapters.DtoClickListener} that selects the clicked item in the
 * {@link com.jalvefen.smartbip.android.ui.fragments.BookedlistItemFragment}.
 * 
 */
class BookedlistItemSelectListener implements DtoClickListener {

    BookedlistItemSelectListener(BookedlistItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AbstractDto<?> dto, DtoListAdapter<?, ?> adapter, View view) {
        // Assigned first so that changeQuantity, setLoading and updateView below all act on
        // the clicked item.
        fragment.item = (BookedlistItem) dto.getItem();
        fragment.changeQuantity(1);

        fragment.setLoading(true);

        fragment.updateView();
        fragment.hideKeyboard();
        // Puts the cursor after the last character of the search text, since getText().length() is
        // the end offset.
        fragment.nameEditText.setSelection(fragment.nameEditText.getText().length());
    }

    final BookedlistItemFragment fragment;
}
