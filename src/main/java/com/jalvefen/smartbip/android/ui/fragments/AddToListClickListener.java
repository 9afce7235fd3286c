/*
 * Click handler for the product detail add/remove button: DialogHelper.checkRegisteredUser vets
 * the host activity first, and only if it passes does the fragment toggle the product in the list.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

import com.jalvefen.smartbip.android.util.DialogHelper;

class AddToListClickListener implements View.OnClickListener {
    final ProductDetailFragment fragment;

    AddToListClickListener(ProductDetailFragment productDetailFragment) {
        fragment = productDetailFragment;
    }

    @Override
    public void onClick(View v) {
        if (!DialogHelper.checkRegisteredUser(fragment.getActivity())) {
            return;
        }

        fragment.toggleProductInList();
    }
}
