/*
 * Handles the answer to the pending-updates call that starts each search. It compares the server's
 * timestamps with the local ones and with the queued local operations, and appends the follow-up
 * calls each comparison asks for to the same queue. It then reports the original call to the
 * listener and closes the store.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import android.content.Context;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.models.smartlist.PendingOperation;
import com.jalvefen.smartbip.android.models.smartlist.PendingUpdate;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.sync.SearchQuery;
import com.jalvefen.smartbip.android.sync.calls.PendingUpdatesCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class SyncCallback extends LoggingCallListener {
    final WeakReference callbackRef;
    final WeakReference refQuery;
    final SmartlistStore cache;
    final SmartlistSynchronizer owner;
    final Context context;
    final PendingUpdatesCall task;
    final CallQueue queue;

    SyncCallback(SmartlistSynchronizer owner, CallQueue queue, Context context, SmartlistStore cache, WeakReference callbackRef, WeakReference refQuery, PendingUpdatesCall task) {
        this.owner = owner;
        this.queue = queue;
        this.context = context;
        this.cache = cache;
        this.callbackRef = callbackRef;
        this.refQuery = refQuery;
        this.task = task;
    }

    @Override
    public void onFinish(AbstractCall call) {
        super.onFinish(call);
        // The search's status text is switched to a sync message first; a query that has already
        // been collected is skipped.
        if (refQuery.get() != null) {
            ((SearchQuery) refQuery.get()).setQuery(context.getString(StringResourceIds.smartlist_snyc_message));
        }
        final PendingUpdate update = ((PendingUpdatesCall) call).getPendingUpdate();
        // update holds the server's timestamps and localUpdate holds those in the store; each
        // branch below compares one kind.
        final PendingUpdate localUpdate = cache.getPendingUpdate();
        final List<PendingOperation> pendingLists = cache.getPendingOperations(PendingOperation.Type.Smartlist);
        final List<PendingOperation> pendingItems = cache.getPendingOperations(PendingOperation.Type.Favorite);

        // History is fetched only when the server reports a timestamp and the store has none. No
        // date comparison is made, so once a local timestamp exists this branch never queues a
        // fetch.
        if (update.getHistory() != null && (localUpdate.getHistory() == null)) {
            queue.add(owner.buildItemsFetchCall(context));
        }

        // Categories are fetched when the store has no timestamp or the server's is strictly
        // later; equal timestamps queue nothing.
        if (update.getCategories() != null && (localUpdate.getCategories() == null || update.getCategories().after(localUpdate.getCategories()))) {
            queue.add(owner.buildFavoriteFetchCall(context));
        }
        
        // Pending favorite operations take precedence over a download: when any are pending they
        // are pushed, and the overwriting favorites fetch in the else branch is not queued.
        // Example: two Upserts and one Delete give one call with two updates and one delete.
        if (pendingItems.size() > 0) {
            final ArrayList<SmartlistItem> updates = new ArrayList<SmartlistItem>();
            final ArrayList<SmartlistItem> deletes = new ArrayList<SmartlistItem>();
            
            for (PendingOperation operation : pendingItems) {
                switch (operation.getOperation()) {
                    case Upsert:
                        updates.add(cache.getFavorite(operation.getId()));
                        break;
                    case Delete:
                        deletes.add(new SmartlistItem(operation.getId(), operation.getUpdated()));
                        break;
                }
            }
            
            queue.add(owner.buildItemsSyncCall(context, updates, deletes));
        }        
        else  if (update.getFavorites() != null && (localUpdate.getFavorites() == null || update.getFavorites().after(localUpdate.getFavorites()))) {
            queue.add(owner.buildFavoriteUploadCall(context));
        }

        // Lists follow the same rule as favorites; when pending list operations are pushed, the
        // status text changes to the post-operation message.
        if (pendingLists.size() > 0) {
            final ArrayList<Smartlist> updates = new ArrayList<Smartlist>();
            final ArrayList<Smartlist> deletes = new ArrayList<Smartlist>();

            for (PendingOperation operation : pendingLists) {
                switch (operation.getOperation()) {
                    case Upsert:
                        updates.add(cache.getSmartlist(operation.getId()));
                        break;
                    case Delete:
                        deletes.add(new Smartlist(operation.getId(), operation.getUpdated()));
                        break;
                }
            }
            
            queue.add(owner.buildSmartlistSyncCall(context, updates, deletes));
            if (refQuery.get() != null) {
                ((SearchQuery) refQuery.get()).setQuery(context.getString(StringResourceIds.smartlist_post_operation_message));
            }
        }
        else if (update.getLists() != null && (localUpdate.getLists() == null || update.getLists().after(localUpdate.getLists()))) {
            queue.add(owner.buildSmartlistUploadCall(context));
        }

        // The listener receives the original task rather than call, and only after every follow-up
        // has been queued.
        if (callbackRef.get() != null) {
            ((LoggingCallListener) callbackRef.get()).onFinish(task);
        }

        // The store is closed last because every branch above reads from it.
        cache.close();
    }

    @Override
    public void onError(AbstractCall call) {
        // On error no follow-up is queued, and the store is closed before the listener is told.
        super.onError(call);
        cache.close();

        if (callbackRef.get() != null) {
            ((LoggingCallListener) callbackRef.get()).onError(task);
        }
    }
}
