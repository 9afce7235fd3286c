/*
 * UI-thread step after a failed recipe load: closes the load's progress dialog and shows the
 * network error message in a help dialog with no button listener, leaving the list as it was.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.DialogHelper;

class RecipesNetworkErrorRunnable implements Runnable {

    final RecipesLoadCallback owner;

    RecipesNetworkErrorRunnable(RecipesLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.progressDialog.dismiss();
        DialogHelper.showHelpDialog((Activity) owner.fragment.getActivity(), owner.fragment.getString(StringResourceIds.network_error), (DialogInterface.OnClickListener) null);
    }
}
