/*
 * Runs on the UI thread after a news page arrives. It closes the dialog, appends the page's items,
 * then records the total and the next offset before redrawing.
 */
package com.jalvefen.smartbip.android.ui.fragments;

import com.jalvefen.smartbip.android.content.request.NewsRequest;
import com.jalvefen.smartbip.android.models.Comunication;

import it.app3.android.libs.network.AbstractCall;

class ComunicationsSuccessRunnable implements Runnable {
    ComunicationsSuccessRunnable(ComunicationsCallback owner, AbstractCall call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        owner.fragment.progressDialog.dismiss();
        for (Comunication comunication : ((NewsRequest) call).getItems())
            owner.fragment.comunications.add(comunication);
        // Tests the accumulated list, not this page, so an empty later page still updates total
        // and offset.
        if (!owner.fragment.comunications.isEmpty()) {
            owner.fragment.total = ((NewsRequest) call).getTotal();
            // The next offset is this page's offset plus its page size. For example, offset 10 and
            // page size 10 give 20.
            owner.fragment.offset = ((NewsRequest) call).getOffset() + ((NewsRequest) call).getPageSize();
            owner.fragment.showComunications();
        }
    }

    final ComunicationsCallback owner;
    final AbstractCall call;
}
