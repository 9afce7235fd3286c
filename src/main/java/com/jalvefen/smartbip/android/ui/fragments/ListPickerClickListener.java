/*
 * Dialog handler for the list picker. It stores the id of the checked list as the current one,
 * refreshes the smartlist fragment and closes the dialog.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

import java.util.List;

class ListPickerClickListener implements DialogInterface.OnClickListener {
    final SmartlistFragment fragment;
    final List smartlists;

    /**
     * The list must be in the same order as the dialog's entries, because the checked row position
     * is used directly as an index into it.
     */
    ListPickerClickListener(SmartlistFragment fragment, List list) {
        this.fragment = fragment;
        this.smartlists = list;
    }

    public void onClick(DialogInterface dialog, int which) {
        // salvo la posizione scelta e imposto la nuova lista
        int pos = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        SmartBipApplication.getPreferences().setSmartlistId(((Smartlist) this.smartlists.get(pos)).getId());

        // aggiorno la lista
        this.fragment.refreshList();

        dialog.dismiss();
    }
}
