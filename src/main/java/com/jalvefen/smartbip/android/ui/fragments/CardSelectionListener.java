/*
 * Dialog item listener for the card picker. It stores the chosen card name in preferences and
 * updates the registration screen's label.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.util.ViewUtils;

class CardSelectionListener implements DialogInterface.OnClickListener {

    final RegistrationFragment fragment;
    /**
     * The dialog's items must come from this array; an index past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    final String[] cardNames;

    CardSelectionListener(RegistrationFragment fragment, String[] cardNames) {
        this.fragment = fragment;
        this.cardNames = cardNames;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes cardNames, so the dialog items must come from this same array in the same
        // order.
        SmartBipApplication.getPreferences().setSelectedCard(cardNames[which]);
        // The label is read back from preferences, so it shows the stored value.
        ViewUtils.setText(fragment.getActivity(), ViewIds.registration_cards_textview, SmartBipApplication.getPreferences().getSelectedCard());
    }
}
