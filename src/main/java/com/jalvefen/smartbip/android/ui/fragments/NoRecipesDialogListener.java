/*
 * Dialog button handler for the empty-result dialog: it reaches the fragment through the updater
 * and its load callback, then triggers the activity's back navigation.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

class NoRecipesDialogListener implements DialogInterface.OnClickListener {

    final RecipesUiUpdater owner;

    NoRecipesDialogListener(RecipesUiUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.owner.fragment.getActivity().onBackPressed();
    }
}
