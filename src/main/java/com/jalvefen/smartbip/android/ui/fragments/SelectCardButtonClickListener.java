/*
 * Click handler that forwards a registration button press to the fragment's selectCard and keeps
 * no state beyond that fragment reference.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.view.View;

class SelectCardButtonClickListener implements View.OnClickListener {

    final RegistrationFragment fragment;

    SelectCardButtonClickListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Card selection is handled by the fragment.
        fragment.selectCard();
    }
}
