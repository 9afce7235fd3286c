/*
 * Keeps wishlists and their items in the local database through WishlistDao, and for each local
 * change also stores a sync record with an action code: 0 delete, 1 insert, 2 change.
 * syncWishlists later reads the pending records, drops those that later deletions make pointless,
 * and turns the rest into server calls on the client queue. It then reloads the lists and,
 * optionally, the suggestions. The current list is an id kept in app preferences;
 * getCurrentWishlist resolves it, creating or picking a list when the id is absent or stale. Most
 * methods open and close their own DAO.
 */
package com.jalvefen.smartbip.android.wishlist.sync;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.database.WishlistDao;
import com.jalvefen.smartbip.android.e.wishlist.DataListener;
import com.jalvefen.smartbip.android.e.wishlist.WishlistService;
import com.jalvefen.smartbip.android.e.wishlist.request.DeleteWishlistCall;
import com.jalvefen.smartbip.android.e.wishlist.request.GetGenericItemsCall;
import com.jalvefen.smartbip.android.e.wishlist.request.GetWishlistsCall;
import com.jalvefen.smartbip.android.e.wishlist.request.RenameWishlistCall;
import com.jalvefen.smartbip.android.e.wishlist.request.UpdateWishlistCall;
import com.jalvefen.smartbip.android.e.wishlist.request.UpdateWishlistItemsCall;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class WishlistPresenter implements WishlistService {

	protected static final String TAG = WishlistPresenter.class.getSimpleName();

	/**
	 * Callers reach this list directly through getListeners, and notifyListeners calls each entry.
	 */
	protected List<DataListener> listeners = new ArrayList<DataListener>();

	/**
	 * Costruisce la chiamata dei prodotti suggeriti; il listener viene
	 * tenuto con un riferimento debole.
	 */
	private GetGenericItemsCall createSuggestionsCall(String storeId,
	                                                  String listId, WeakReference<LoggingCallListener> callListener) {

		GetGenericItemsCall result = new GetGenericItemsCall(storeId, listId);
		result.setListener(new WeakCallbackForwarder(this, callListener, result));
		return result;

	}


	/**
	 * Builds one item sync record holding the server and internal ids of the item and its list,
	 * the action code and the current time, which ItemNameComparator later orders by.
	 */
	private void cacheItem(Context context, WishlistBaseItem item, int action) {
		// inserisco l'operazione di sincronizzazione
		WishlistItemRecord itemRecord = new WishlistItemRecord();
		itemRecord.setRecordId(item.getId());
		itemRecord.setInternalId(item.getInternalId());
		itemRecord.setAction(Integer.valueOf(action));
		itemRecord.setInserted(new Date());
		itemRecord.setInternalListId(item.getInternalListId());
		itemRecord.setListId(item.getListId());

		// nel caso fosse un elemento promozionale vorrei avere la quantità
		if (item instanceof WishlistPromoItem)
			itemRecord.setQty(((WishlistPromoItem) item).getQty());

		// se fosse un elemento generico...
		if (item instanceof WishlistGenericItem) {
			// Generic items carry their name, which WishlistItemComparator groups by, and a fixed
			// quantity of 1.
			itemRecord.setGenericProductName(((WishlistGenericItem) item)
					.getName());
			itemRecord.setQty(1);
		}

		WishlistDao dao = new WishlistDao();
		dao.open(context);
		// The record is written through a separate DAO connection, so callers that already hold
		// one, such as saveWishlist and deleteWishlist, have two open at once.
		dao.saveItemOperation(itemRecord);
		dao.close();
	}

	private Wishlist createDefaultWishlist() {

		return new Wishlist(UUID.randomUUID().toString(), null, "Lista default", new Date());

	}

	@Override
	public void initialize(Context context) {
	}


	/**
	 * Stores the list and an insert record for it, then each of its items with its own insert
	 * record. A list with no items records only the list.
	 */
	@Override
	public void saveWishlist(Context applicationContext, Wishlist wishlist) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.saveWishlist(wishlist);
		cacheWishlist(applicationContext, wishlist, 1);

		for (WishlistBaseItem item : wishlist.getItems()) {
			dao.saveItem(item);
			cacheItem(applicationContext, item, 1);
		}
		dao.close();
	}

	/**
	 * Records a list operation carrying the list's title and creation date. A list without a
	 * server id yields a record with no record id, which syncWishlists uses to drop deletions of
	 * lists the server never had.
	 */
	public void cacheWishlist(Context applicationContext, Wishlist wishlist,
	                          int operation) {
		WishlistRecord record = new WishlistRecord();
		record.setInternalId(wishlist.getInternalId());
		record.setAction(Integer.valueOf(operation));
		record.setWishlistName(wishlist.getTitle());
		record.setInserted(wishlist.getCreationDate());
		record.setRecordId(wishlist.getId());

		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.saveWishlistOperation(record);
		dao.close();

	}

	/**
	 * The internal list id is resolved first, and this may create or select a current list. If the
	 * preference id does not have the UUID form, it is the server list id and is copied onto the
	 * item. A UUID-shaped id is a local internal id, so the item keeps only the internal link.
	 */
	@Override
	public void saveItem(Context applicationContext, WishlistBaseItem item) {
		// creo il legame con la lista della spesa locale
		item.setInternalListId(getCurrentWishlistId(applicationContext));

		// nel caso in cui la lista fosse di tipo server, mi occupo di assegnare
		// in maniera statica l'id della lista
		if (!isServerWishlist())
			item.setListId(SmartBipApplication.getPreferences().getCurrentWishlistId());

		// inserisco l'elemento in locale
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.saveItem(item);
		dao.close();

		// raccolgo l'azione di sincronizzazione
		cacheItem(applicationContext, item, 1);
	}

	/**
	 * The rename is applied to the database first so that the change record, built from a fresh
	 * getCurrentWishlist, carries the new title. Reversing the steps would record the old name.
	 */
	@Override
	public void renameWishlist(Context applicationContext, String newName) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.renameWishlist(this.getCurrentWishlistId(applicationContext), newName);
		dao.close();
		cacheWishlist(applicationContext, getCurrentWishlist(applicationContext), 2);
	}

	/**
	 * Invia al server le operazioni salvate in locale, poi ricarica le liste
	 * e, se indicata una lista, i suoi prodotti suggeriti.
	 */
	@Override
	public void syncWishlists(Context applicationContext, String storeId, String wishlist, WishlistListener wishlistListener) {
		// recupero l'elenco delle azioni di sincronizzazione
		WishlistDao wishlistDao = new WishlistDao();
		// This DAO stays open; it is handed to WishlistsLoadCallback below.
		wishlistDao.open(applicationContext);

		// estraggo il batch con tutte le azioni da eseguire
		SyncBatch batch = new SyncBatch(wishlistDao.getOperations());
		List<WishlistRecord> wishlistActions = new ArrayList<WishlistRecord>();
		List<WishlistItemRecord> wishlistitemActions = new ArrayList<WishlistItemRecord>();
		// partiziono per tipologia di azione
		for (SyncRecord record : batch.getRecords()) {
			if (record instanceof WishlistRecord) {
				wishlistActions.add((WishlistRecord) record);
				continue;
			}
			if (record instanceof WishlistItemRecord) {
				wishlistitemActions.add((WishlistItemRecord) record);
			}
		}

		// le cancellazioni annullano le altre operazioni sullo stesso elemento
		for (SyncRecord record : batch.getRecords())
			if (record.getAction() == 0) {
				// A list deletion removes every insert or rename of that same list, and every list
				// deletion that has no server id. All item records that point at the list are
				// removed too. For example, a list created, renamed and deleted before any sync
				// produces no call at all.
				if (record instanceof WishlistRecord) {
					for (int i = wishlistActions.size() - 1; i >= 0; i--) {
						if (wishlistActions.get(i).getAction() != 0
								&& wishlistActions
								.get(i)
								.getInternalId()
								.equals(((WishlistRecord) record)
										.getInternalId()))
							wishlistActions.remove(i);
						else if (wishlistActions.get(i).getAction() == 0
								&& (wishlistActions.get(i).getRecordId() == null || wishlistActions
								.get(i).getRecordId().equals("")))
							wishlistActions.remove(i);
					}
					for (int i = wishlistitemActions.size() - 1; i >= 0; i--) {
						if (wishlistitemActions
								.get(i)
								.getInternalListId()
								.equals(((WishlistRecord) record)
										.getInternalId()))
							wishlistitemActions.remove(i);
					}
				} else if (record instanceof WishlistItemRecord) {
					// election of item to remove
					List<WishlistItemRecord> items = new ArrayList<WishlistItemRecord>();
					// Collects the deleted item's records, normally including this deletion, and
					// sorts them oldest first.
					for (int i = wishlistitemActions.size() - 1; i >= 0; i--) {
						if (wishlistitemActions
								.get(i)
								.getInternalId()
								.equals(((WishlistItemRecord) record)
										.getInternalId()))
							items.add(wishlistitemActions.get(i));
					}
					Collections.sort(items, new ItemNameComparator(this));
					// A single record is left untouched. When the latest record is a deletion, all
					// of the item's records are dropped, and the deletion is put back only if the
					// earliest record is not an insert. For example, insert then delete sends
					// nothing, and change then delete sends only the delete.
					if (!items.isEmpty() && items.size() > 1) {
						WishlistItemRecord lastItem = items.get(items.size()-1);
						if (lastItem.getAction() == 0) {
							for (int i = wishlistitemActions.size() - 1; i >= 0; i--) {
								if (wishlistitemActions
										.get(i)
										.getInternalId()
										.equals(((WishlistItemRecord) record)
												.getInternalId()))
									wishlistitemActions.remove(i);
							}
							if (items.get(0).getAction() != 1) {
								// The deletion is appended at the end; the order does not matter
								// because UpdateWishlistItemsCall sorts before exporting.
								wishlistitemActions.add(lastItem);
							}
						}
					}
				}

			}

		// creo la coda di lavoro per questa operazione
		CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

		// Eliminazione
		for (int i = wishlistActions.size() - 1; i >= 0; i--)
			if (wishlistActions.get(i).getAction() == 0) {
				// Every deletion that reaches this point has a server id, because handling any
				// list deletion above removed those without one. Each deletion gets its own call
				// and leaves wishlistActions, so the later passes see only inserts and renames.
				UnauthorizedLoginCallback callback = new UnauthorizedLoginCallback(
						this, wishlistListener, queue);
				AbstractCall call = new DeleteWishlistCall(wishlistActions.get(
						i).getRecordId());
				call.setListener(callback);
				queue.add(call);
				wishlistActions.remove(i);
			}

		// per gli inserimenti si usa l'ultimo nome assegnato da eventuali
		// rinomine della stessa lista

		WishlistRenameCallback renameCallback = new WishlistRenameCallback(
				this, wishlistitemActions, wishlistActions, wishlistListener,
				queue);
		// One callback serves all insert calls, and it holds the same item-record list object that
		// UpdateWishlistItemsCall receives later. renamedList keeps the last rename of each list
		// in batch order, because the scan runs from the end and skips internal ids it has already
		// seen.
		ArrayList<WishlistRecord> renamedList = new ArrayList<WishlistRecord>();
		ArrayList<String> avoidDuplicates = new ArrayList<String>();

		for (int i = wishlistActions.size() - 1; i >= 0; i--)
			if (wishlistActions.get(i).getAction() == 2) {
				boolean contains = false;
				for (String internalId : avoidDuplicates)
					contains |= internalId.equals(wishlistActions.get(i)
							.getInternalId());
				if (!contains) {
					renamedList.add(wishlistActions.get(i));
					avoidDuplicates
							.add(wishlistActions.get(i).getInternalId());
				}
			}

		// Inserimento
		for (int i = wishlistActions.size() - 1; i >= 0; i--)
			if (1 == wishlistActions.get(i).getAction()) {
				// A list that was inserted and later renamed is created once under its latest
				// name. For example, an insert as Spesa plus a rename to Casa yields one
				// UpdateWishlistCall named Casa, with the internal id as its first argument.
				String newName = wishlistActions.get(i).getWishlistName();
				for (WishlistRecord record : renamedList) {
					newName = record.getInternalId().equals(
							wishlistActions.get(i).getInternalId()) ? record
							.getWishlistName() : newName;
				}
				AbstractCall call = new UpdateWishlistCall(wishlistActions.get(
						i).getInternalId(), newName);
				call.setListener(renameCallback);
				queue.add(call);
				wishlistActions.remove(i);
			}

		// Modifica
		ArrayList<String> wishlistUpdated = new ArrayList<String>();
		// Every remaining record is removed whether or not it is sent, which leaves
		// wishlistActions empty. Only the last rename of each list is sent, and renames whose
		// record has a null server id are skipped.
		for (int i = wishlistActions.size() - 1; i >= 0; i--) {
			if (2 == wishlistActions.get(i).getAction()) {
				boolean contains = false;
				for (String internalId : wishlistUpdated)
					contains |= internalId.equals(wishlistActions.get(i)
							.getInternalId());
				if (!contains && wishlistActions.get(i).getRecordId() != null) {
					queue.add(new RenameWishlistCall(wishlistActions.get(i)
							.getRecordId(), wishlistActions.get(i)
							.getWishlistName()));
					wishlistUpdated.add(wishlistActions.get(i).getInternalId());
				}
			}
			wishlistActions.remove(i);
		}

		// le operazioni sui prodotti vengono inviate in un'unica chiamata
		if (0 != wishlistitemActions.size()) {
			// A single call carries all the remaining item records, and it is not queued at all
			// when none are left.
			UnauthorizedRetryCallback str = new UnauthorizedRetryCallback(this,
					wishlistListener, queue);
			AbstractCall gwc2 = new UpdateWishlistItemsCall(wishlistitemActions);
			gwc2.setListener(str);
			queue.add(gwc2);
		}

		// ricarico le liste dal server
		WishlistsLoadCallback wlc = new WishlistsLoadCallback(this, wishlistDao,
				applicationContext, wishlistListener, queue);
		// The lists are always reloaded, queued after all the update calls. Suggestions are
		// fetched only when a list id was given.
		AbstractCall gwc = new GetWishlistsCall(storeId);
		gwc.setListener(wlc);
		queue.add(gwc);

		if (wishlist != null) {
			GenericItemsLoadCallback glc = new GenericItemsLoadCallback(this,
					wishlistListener, queue);
			AbstractCall gsc = new GetGenericItemsCall(storeId, wishlist);
			gsc.setListener(glc);
			queue.add(gsc);
		}

		// The listener sees the queue before it runs and again after execute returns.
		wishlistListener.onQueueCreated(queue);
		// WishlistRenameCallback gives new lists their server id before the item call is built,
		// so results are handed over while the queue runs, not posted after it has stopped.
		queue.setSynchronous(true);
		queue.execute();
		// The queue is set back to asynchronous so that later users of the same client queue are
		// not left in synchronous mode.
		queue.setSynchronous(false);
		wishlistListener.onQueueExecuted(queue);
	}

	/**
	 * Stores the server id when the list has one, otherwise its internal id; isServerWishlist
	 * later tells the two apart by the UUID form.
	 */
	@Override
	public void setCurrentWishlist(Wishlist wl) {
		SmartBipApplication.getPreferences().setCurrentWishlistId(
				wl.getId() != null ? wl.getId() : wl.getInternalId());
	}

	/**
	 * Recupero gli elementi per la lista.
	 */
	@Override
	public void loadSuggestions(String storeId, String listId, LoggingCallListener callListener) {
		// Runs the suggestions call straight away on the shared queue, without the synchronous
		// mode that syncWishlists uses.
		WeakReference<LoggingCallListener> callListenerRef = new WeakReference<LoggingCallListener>(callListener);
		CallQueue queue = SmartBipApplication.getActiveClient().getQueue();
		queue.add(createSuggestionsCall(storeId, listId, callListenerRef));
		queue.execute();
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	/**
	 * Looks the preference id up by internal id when it has the UUID form, and by server id
	 * otherwise. A missing or stale id is cleared and resolution restarts. With no lists at all,
	 * the first pass saves a default list, the next makes the first stored list current, and the
	 * one after that returns it.
	 */
	@Override
	public Wishlist getCurrentWishlist(Context applicationContext) {
		String currentListId = SmartBipApplication.getPreferences().getCurrentWishlistId();
		if (currentListId == null) {
			if (getAllWishlists(applicationContext).isEmpty())
				saveWishlist(applicationContext, createDefaultWishlist());
			else
				setCurrentWishlist(getAllWishlists(applicationContext).get(0));
			return getCurrentWishlist(applicationContext);
		}

		Wishlist result;
		WishlistDao dao;
		if (isServerWishlist()) {
			dao = new WishlistDao();
			dao.open(applicationContext);
			result = dao.findWishlistByInternalId(currentListId);
			dao.close();
			if (result == null) {
				SmartBipApplication.getPreferences().setCurrentWishlistId(null);
				result = getCurrentWishlist(applicationContext);
			}
		} else {
			dao = new WishlistDao();
			dao.open(applicationContext);
			result = dao.findWishlistById(currentListId);
			dao.close();
			if (result == null) {
				SmartBipApplication.getPreferences().setCurrentWishlistId(null);
				result = getCurrentWishlist(applicationContext);
			}
		}
		return result;

	}

	@Override
	public List<DataListener> getListeners() {
		return listeners;
	}

	/**
	 * Clears the current preference when it names this list by either id, so the next
	 * getCurrentWishlist picks another list or creates the default. Delete records are stored for
	 * the list and for each of its items; syncWishlists then discards item records that point at
	 * the deleted list.
	 */
	@Override
	public void deleteWishlist(Context applicationContext, Wishlist wl) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.deleteWishlist(wl);
		if (SmartBipApplication.getPreferences().getCurrentWishlistId() != null
				&& (SmartBipApplication.getPreferences().getCurrentWishlistId()
				.equals(wl.getId())
				|| SmartBipApplication.getPreferences().getCurrentWishlistId()
				.equals(wl.getInternalId())))
			SmartBipApplication.getPreferences().setCurrentWishlistId(null);
		cacheWishlist(applicationContext, wl, 0);
		for (WishlistBaseItem item : wl.getItems()) {
			dao.deleteItem(item);
			cacheItem(applicationContext, item, 0);
		}
		dao.close();
	}

	/**
	 * Removes the item from the current list only, clears its item check through deleteItemCache,
	 * and records a deletion for sync.
	 */
	@Override
	public void removeItem(Context applicationContext, WishlistBaseItem item) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.deleteItemFromList(item, getCurrentWishlistId(applicationContext));
		dao.close();
		deleteItemCache(applicationContext, item);
		cacheItem(applicationContext, item, 0);

	}

	@Override
	public List<Wishlist> getAllWishlists(Context applicationContext) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		List<Wishlist> allWishlists = dao.getAllWishlists();
		dao.close();
		return allWishlists;
	}

	@Override
	public void notifyListeners() {
		// Walking from the end means a listener that removes itself during refreshUi does not
		// shift the listeners still to be called. A listener that throws is logged, and the rest
		// are still notified.
		for (int index = listeners.size() - 1; index >= 0; index--) {
			DataListener listener = listeners.get(index);
			try {
				listener.refreshUi();
			} catch (Exception e) {
				Logger.warn(TAG, "EditWishlistListener not anymore notifiable" + " (index: " + index + ")");
			}
		}
	}

	@Override
	public void updateItem(Context applicationContext, WishlistBaseItem item) {
		// Only promotional items have their quantity written to the database, but every item gets
		// a change record.
		if (item instanceof WishlistPromoItem) {
			WishlistDao dao = new WishlistDao();
			dao.open(applicationContext);
			dao.updateItemQty(item);
			dao.close();
		}
		cacheItem(applicationContext, item, 2);
	}

	@Override
	public String getCurrentWishlistId(Context applicationContext) {

		// This call is made for its side effect: a current list exists and the preference is set
		// before it is read.
		getCurrentWishlist(applicationContext);

		String result = null;
		// A UUID-shaped preference already is the internal id; any other value is a server id,
		// which the DAO translates to the internal one.
		if (isServerWishlist())
			result = SmartBipApplication.getPreferences().getCurrentWishlistId();
		else {
			WishlistDao dao = new WishlistDao();
			dao.open(applicationContext);
			result = dao
					.getInternalListId(SmartBipApplication.getPreferences()
							.getCurrentWishlistId());
			dao.close();
		}
		return result;
	}

	/**
	 * True when the current preference id has the textual UUID form that UUID.randomUUID produces
	 * for internal ids; a null id gives false.
	 */
	public boolean isServerWishlist() {
		String wishlistId = SmartBipApplication.getPreferences()
				.getCurrentWishlistId();
		return (wishlistId != null && wishlistId
				.matches("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"));
	}

	@Override
	public boolean isItemInWishlist(Context activity, WishlistBaseItem baseItem) {
		WishlistDao dao = new WishlistDao();
		dao.open(activity);
		boolean result = dao.hasItemInList(baseItem, getCurrentWishlistId(activity));
		dao.close();
		return result;
	}

	@Override
	public void clearWishlists(Context applicationContext) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.clearAll();
		dao.close();
	}

	/**
	 * Whatever its name, this adds an item check; isItemPresent reads these checks and
	 * deleteItemCache removes them.
	 */
	@Override
	public void removeItemLocally(Context applicationContext, WishlistBaseItem item) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.addItemCheck(item);
		dao.close();
	}

	public void clearCache(Context applicationContext) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.clearOperations();
		dao.close();
	}

	@Override
	public boolean isItemPresent(Context applicationContext, WishlistBaseItem item) {
		boolean result;
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		result = dao.itemCheckExists(item);
		dao.close();
		return result;
	}

	@Override
	public void deleteItemCache(Context applicationContext, WishlistBaseItem item) {
		WishlistDao dao = new WishlistDao();
		dao.open(applicationContext);
		dao.removeItemCheck(item);
		dao.close();
	}
}
