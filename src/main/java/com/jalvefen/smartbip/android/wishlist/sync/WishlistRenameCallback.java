package com.jalvefen.smartbip.android.wishlist.sync;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.e.wishlist.request.UpdateWishlistCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

/**
 * When an UpdateWishlistCall finishes, this listener takes the id returned by the server and the
 * call's list name, which is compared against internal ids as the old id. It rewrites the pending
 * state that refers to that old id: the current-wishlist preference, the listId of matching item
 * records and the recordId of matching wishlist records. The record lists are changed in place, so
 * every holder of those lists sees the new ids.
 */
class WishlistRenameCallback extends LoggingCallListener {
    final WishlistPresenter owner;
    final List wishlistItems;
    final List genericItems;
    final WishlistListener listener;
    final CallQueue request;

    WishlistRenameCallback(WishlistPresenter owner, List wishlistItems, List genericItems, WishlistListener listener, CallQueue request) {
        this.owner = owner;
        this.wishlistItems = wishlistItems;
        this.genericItems = genericItems;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);

        // sostituisco il vecchio id della wishlist con quello restituito dalla chiamata
        String newWishlistID = ((UpdateWishlistCall)call).getWishlistId();
        String oldWishlistID = ((UpdateWishlistCall)call).getListName();

        //aggiorno anche la wishlist selezionata se è la wishlist aggiornata
        if (SmartBipApplication.getPreferences().getCurrentWishlistId() != null
                && SmartBipApplication.getPreferences().getCurrentWishlistId().equals(oldWishlistID)){
            SmartBipApplication.getPreferences().setCurrentWishlistId(newWishlistID);
        }
        // The loop only sets fields and removes nothing, so iterating backwards does not change
        // the result. Each record must have a non-null internalListId.
        for (int i = wishlistItems.size()-1; i>=0; i--){
            if (((WishlistItemRecord)wishlistItems.get(i)).getInternalListId().equals(oldWishlistID))
                ((WishlistItemRecord)wishlistItems.get(i)).setListId(newWishlistID);
        }

        for (int i = genericItems.size()-1; i>=0; i--){
            // Only records with action 2 get the new id. Example: internalId "tmp-1" with action 2
            // takes the new id, while the same id with action 1 is left unchanged. A record with a
            // null action would throw here.
            if (((WishlistRecord)genericItems.get(i)).getInternalId().equals(oldWishlistID)
                    && ((WishlistRecord)genericItems.get(i)).getAction().intValue() == 2){
                ((WishlistRecord)genericItems.get(i)).setRecordId(newWishlistID);
            }
        }

    }

    @Override
    public void onUnauthorized(AbstractCall call) {
        super.onUnauthorized(call);

        // The stored queue is reported, not the single rename call.
        if (listener != null) {
            listener.onUnauthorized(request);
        }
    }
}
