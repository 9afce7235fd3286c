/*
 * Local smartlist and favorite operations each open a fresh SmartlistStore, do one read or write,
 * and close it again. Network work goes through the application's shared CallQueue: search starts
 * a pending-updates call whose SyncCallback appends follow-up calls, runCall pushes queued local
 * operations, and loadItems fetches suggestions. Every build method opens a store and hands it to
 * the call's listener, which must close it on finish or error. The protected new factories are the
 * only place call objects are created, so a subclass can swap them.
 */
package com.jalvefen.smartbip.android.smartlist.sync;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.database.SmartlistStore;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.models.smartlist.PendingOperation;
import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.sync.SearchQuery;
import com.jalvefen.smartbip.android.sync.SmartlistManager;
import com.jalvefen.smartbip.android.sync.calls.CategoriesCall;
import com.jalvefen.smartbip.android.sync.calls.FavoritesCall;
import com.jalvefen.smartbip.android.sync.calls.FavoritesUpdateCall;
import com.jalvefen.smartbip.android.sync.calls.HistoryCall;
import com.jalvefen.smartbip.android.sync.calls.ListsCall;
import com.jalvefen.smartbip.android.sync.calls.ListsUpdateCall;
import com.jalvefen.smartbip.android.sync.calls.PendingUpdatesCall;
import com.jalvefen.smartbip.android.sync.calls.SuggestionsCall;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.CallQueueListener;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SmartlistSynchronizer implements SmartlistManager {
    /**
     * The store opened here stays open after this method returns; SyncCallback reads pending
     * operations from it when the response arrives and then closes it. The listener and the query
     * are held weakly so that a pending call does not keep them alive, and the task itself is
     * passed so the listener is told about this call.
     */
    private PendingUpdatesCall buildSyncCall(Context context, final WeakReference<LoggingCallListener> callbackRef, final WeakReference refQuery, final CallQueue queue) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final PendingUpdatesCall task = newSyncCall();
        task.setListener(new SyncCallback(this, queue, context, cache, callbackRef, refQuery, task));
        return task;
    }

    /**
     * Pending favorite changes are pushed in one call. The store is handed to
     * FavoriteUploadCallback, which closes it in onFinish or onError.
     */
    AbstractCall buildItemsSyncCall(Context context, ArrayList<SmartlistItem> updates, ArrayList<SmartlistItem> deletes) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final FavoritesUpdateCall task = newItemsSyncCall(updates, deletes);
        task.setListener(new FavoriteUploadCallback(this, cache));
        return task;
    }

    /**
     * Pending list changes are pushed in one call. The store is handed to SmartlistUploadCallback,
     * which closes it in onFinish or onError.
     */
    final AbstractCall buildSmartlistSyncCall(Context context, ArrayList<Smartlist> updates, ArrayList<Smartlist> deletes) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final ListsUpdateCall task = newSmartlistSyncCall(updates, deletes);
        task.setListener(new SmartlistUploadCallback(this, cache));
        return task;
    }
    
    /**
     * Builds the categories download, whose result SmartlistCacheCallback stores. SyncCallback
     * queues it when the server's categories timestamp is later than the local one or the local
     * one is missing.
     */
    final AbstractCall buildFavoriteFetchCall(Context context) {
    	final SmartlistStore cache = new SmartlistStore();
    	cache.open(context);
        final CategoriesCall task = newListFetchCall();
        task.setListener(new SmartlistCacheCallback(this, cache));
        return task;
    }
    
    /**
     * Builds the favorites download whose result overwrites local favorites; SyncCallback queues
     * it only when no favorite operation is pending.
     */
    final AbstractCall buildFavoriteUploadCall(Context context) {
    	final SmartlistStore cache = new SmartlistStore();
    	cache.open(context);
        final FavoritesCall task = newFavoriteCall();
        task.setListener(new FavoriteSaveCallback(this, cache));
        return task;
    }

    /**
     * Builds the lists download handled by SmartlistSaveCallback; like the favorites download, it
     * is queued only when no list operation is pending.
     */
    final AbstractCall buildSmartlistUploadCall(Context context) {
    	final SmartlistStore cache = new SmartlistStore();
    	cache.open(context);
        final ListsCall task = newUploadCall();
        task.setListener(new SmartlistSaveCallback(this, cache));
        return task;
    }
    
    /**
     * Builds the history download handled by ItemsFetchCallback; SyncCallback queues it only while
     * the store has no history timestamp.
     */
    final AbstractCall buildItemsFetchCall(Context context) {
    	final SmartlistStore cache = new SmartlistStore();
    	cache.open(context);
        final HistoryCall task = newItemsFetchCall();
        task.setListener(new ItemsFetchCallback(this, cache));
        return task;
    }

    /**
     * Only buildItemsSyncCall creates its call through this factory, so overriding it changes what
     * runCall and SyncCallback send for favorites.
     */
    protected FavoritesUpdateCall newItemsSyncCall(ArrayList<SmartlistItem> updates, ArrayList<SmartlistItem> deletes) {
        return new FavoritesUpdateCall(updates, deletes);
    }

    /**
     * Call factory used by loadItems; the list argument is passed straight into the call.
     */
    protected SuggestionsCall newSmartlistFetch(String list) {
        return new SuggestionsCall(list);
    }

    /**
     * getMainList relies on this method: a returned list with a null id makes it drop the saved id
     * and pick again.
     */
    @Override
    public Smartlist getSmartlist(Context context, String id) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final Smartlist list = cache.getSmartlist(id);
        cache.close();
        return list;
    }

    @Override
    public void initialize(Context context) {
        return;
    }

    /**
     * One sync at a time: the shared queue has a single listener, which must stay this search
     * until its run ends.
     */
    @Override
    public synchronized void search(final Context ctx, SearchQuery search, LoggingCallListener listener) {
        final WeakReference callbackRef = new WeakReference<>(listener);
        final WeakReference refQuery = new WeakReference<>(search);
        final CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        // The query itself becomes the queue listener before anything is added, so it receives the
        // queue's events for the whole run.
        queue.setQueueListener(search);
        queue.add(buildSyncCall(ctx, callbackRef, refQuery, queue));
        // SyncCallback appends follow-up calls to this same run, so results are handed over while
        // the queue runs (on its own thread), not posted to the main thread after it has stopped.
        queue.setSynchronous(true);
        queue.execute();
        // Synchronous mode is turned off again once execute returns, so later users of the shared
        // queue, such as runCall and loadItems, run it in its default mode.
        queue.setSynchronous(false);
    }

    @Override
    public void addShoppedItem(Context context, ShoppedItem item) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.addHistoryItem(item);
        cache.close();
    }

    @Override
    public void addShoppedItemToList(Context context, ShoppedItem item, String list) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.updateItemDescription(item, list);
        cache.close();
    }

    @Override
    public void addSmartlist(Context context, Smartlist list) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.insertSmartlist(list);
        cache.close();
    }

    @Override
    public void addItem(Context context, SmartlistItem item) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.saveItem(item);
        cache.close();
    }

    @Override
    public void updateItem(Context context, SmartlistItem item, boolean favorite) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.setFavorite(item, favorite);
        cache.close();
    }

    /**
     * Pushes queued local changes straight away, without first asking the server for its
     * timestamps as search does.
     */
    @Override
    public void runCall(final Context context, CallQueueListener caller) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final WeakReference callbackRef = new WeakReference<>(caller);
        final CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        final SyncFinishCallback queueCallback = new SyncFinishCallback(this, cache, callbackRef);
        final List<PendingOperation> pendingLists = cache.getPendingOperations(PendingOperation.Type.Smartlist);
        final List<PendingOperation> pendingItems = cache.getPendingOperations(PendingOperation.Type.Favorite);

        if (pendingItems.size() > 0) {
            final ArrayList<SmartlistItem> updates = new ArrayList<SmartlistItem>();
            final ArrayList<SmartlistItem> deletes = new ArrayList<SmartlistItem>();
            
            // Each Upsert is sent as the current stored favorite, and each Delete as a stub made
            // from the operation's id and timestamp with no store read; any other operation value
            // is skipped by the switch. Example: pending Upsert A, Delete B and Upsert C give
            // updates [A, C] and deletes [B].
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
            
            // The built call opens its own store, so this method's store is only used to read
            // pending operations.
            queue.add(buildItemsSyncCall(context, updates, deletes));
        }

        if (pendingLists.size() > 0) {
            final ArrayList<Smartlist> updates = new ArrayList<Smartlist>();
            final ArrayList<Smartlist> deletes = new ArrayList<Smartlist>();

            // Lists are collected the same way as favorites and sent in a second call, queued
            // after the favorites one.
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
            
            queue.add(buildSmartlistSyncCall(context, updates, deletes));
        }

        cache.close();

        // The queue listener is set and the queue is run only when a call was added; with nothing
        // pending, the caller never receives onQueueFinish.
        if (pendingItems.size() > 0 || pendingLists.size() > 0) {
            queue.setQueueListener(queueCallback);
            queue.execute();
        }
    }

    @Override
    public void setItemInList(Context context, String list, SmartlistItem item, boolean selected) {
        SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.setSelected(list, item, selected);
        cache.close();
    }

    /**
     * No store is opened here; the suggestions result reaches caller through ForwardingCallback
     * only while caller is still reachable.
     */
    @Override
    public void loadItems(String list, LoggingCallListener caller) {
        final WeakReference callbackRef = new WeakReference<>(caller);
        final CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
        final SuggestionsCall task = newSmartlistFetch(list);
        task.setListener(new ForwardingCallback(this, callbackRef));
        queue.add(task);
        queue.execute();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isItemInList(Context context, String list, SmartlistItem item) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        final boolean selected = cache.isSelected(list, item);
        cache.close();
        return selected;
    }

    protected ListsUpdateCall newSmartlistSyncCall(ArrayList<Smartlist> updates, ArrayList<Smartlist> deletes) {
        return new ListsUpdateCall(updates, deletes);
    }

    /**
     * The main list id comes from preferences. If none is saved, the first stored list is picked,
     * or, when there are no lists, a new one named from the shoplist string resource is created;
     * either id is then saved. Example: with no saved id and lists [X, Y] stored, X is saved and
     * returned.
     */
    @Override
    public Smartlist getMainList(Context context) {
        String listId = SmartBipApplication.getPreferences().getSmartlistId();

        if (listId == null) {
            final List<Smartlist> lists = getAllLists(context);
            if (lists.isEmpty()) {
                final Smartlist list = new Smartlist(context.getString(StringResourceIds.shoplist));
                addSmartlist(context, list);
                listId = list.getId();
                SmartBipApplication.getPreferences().setSmartlistId(listId);
            }
            else {
                listId = lists.get(0).getId();
                SmartBipApplication.getPreferences().setSmartlistId(listId);
            }
        }

        final Smartlist list = getSmartlist(context, listId);
        // A saved id that the store cannot resolve comes back as a list with a null id; the
        // preference is cleared and the method runs again to pick or create a list.
        if (list.getId()==null) {
            SmartBipApplication.getPreferences().setSmartlistId(null);
            return getMainList(context);
        }

        return list;
    }

    @Override
    public void saveList(Context context, Smartlist list) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.updateSmartlist(list);
        cache.close();
    }

    @Override
    public void removeList(Context context, Smartlist list) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.deleteSmartlist(list);
        cache.close();
    }

    @Override
    public void removeItem(Context context, SmartlistItem item) {
        final SmartlistStore cache = new SmartlistStore();
        cache.open(context);
        cache.removeItem(item);
        cache.close();
    }

    @Override
    public boolean hasPendingChanges() {
        return false;
    }
    
    protected PendingUpdatesCall newSyncCall() {
        return new PendingUpdatesCall();
    }

	/**
	 * The lookup is limited to the list whose id is in preferences, read directly, so unlike
	 * getMainList no list is chosen or created when none is saved. The store's result is returned
	 * in place of the argument.
	 */
	@Override
	public SmartlistItem resolveItem(Context context, SmartlistItem item) {
		final SmartlistStore cache = new SmartlistStore();
		cache.open(context);
		item = cache.findItemByDescription(SmartBipApplication.getPreferences().getSmartlistId(), item);
		cache.close();
		return item;
	}

	@Override
	public List<Smartlist> getAllLists(Context context) {
		final SmartlistStore cache = new SmartlistStore();
		cache.open(context);
		List<Smartlist> smartlists = cache.getAllSmartlists();
		cache.close();
		return smartlists;
	}

	@Override
	public void clearCache(Context context) {
		final SmartlistStore cache = new SmartlistStore();
		cache.open(context);
		cache.clearAll();
		cache.close();
	}

	/**
	 * Removes by matching description, while removeItem hands the item itself to the store.
	 */
	@Override
	public void deleteItem(Context context, SmartlistItem item) {
		final SmartlistStore cache = new SmartlistStore();
		cache.open(context);
		cache.removeItemByDescription(item);
		cache.close();
	}
	
	/**
	 * Each factory below is reached only through its build method: history through
	 * buildItemsFetchCall, lists through buildSmartlistUploadCall, favorites through
	 * buildFavoriteUploadCall, and categories through buildFavoriteFetchCall.
	 */
	protected HistoryCall newItemsFetchCall() {
		return new HistoryCall();
	}
	
	protected ListsCall newUploadCall() {
		return new ListsCall();
	}
	
	protected FavoritesCall newFavoriteCall() {
		return new FavoritesCall();
	}
	
	protected CategoriesCall newListFetchCall () {
		return new CategoriesCall();
	}

	/**
	 * Clears the selection flags of every stored list; getAllLists opens and closes a second store
	 * while this one is still open.
	 */
	@Override
	public void refresh(Context activity) {
		final SmartlistStore cache = new SmartlistStore();
		cache.open(activity);
		
		for (Smartlist list: getAllLists(activity)) {
			cache.clearSelected(list.getId());
		}
		
		cache.close();
	}
}
