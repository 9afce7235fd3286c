/*
 * Confirmation handler for deleting a whole list. On the positive button it removes the list and
 * keeps the current-list preference pointing at a list that remains, then returns to the list
 * screen. Any other button leaves everything unchanged.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import android.content.DialogInterface;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

import java.util.List;

class DeleteSmartlistConfirmListener implements DialogInterface.OnClickListener {
    final SmartlistDetailFragment fragment;

    DeleteSmartlistConfirmListener(SmartlistDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // ho confermato la cancellazione
            fragment.smartlistService.removeList(fragment.getActivity(), fragment.smartlist);
            // The check only matters when the deleted list was the current one; otherwise the
            // stored id still names a list that exists.
            if (fragment.smartlist.getId().equals(SmartBipApplication.getPreferences().getSmartlistId())) {
                // ho eliminato la lista corrente, prendo la prima in lista
                List<Smartlist> lists = fragment.smartlistService.getAllLists(fragment.getActivity());
                // confirmDelete only opens this dialog when more than one list exists, so after
                // one removal the first remaining list is taken as the new current list.
                SmartBipApplication.getPreferences().setSmartlistId(lists.get(0).getId());
            }
            fragment.closeEditor();
        }
    }
}
