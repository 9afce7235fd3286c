package com.jalvefen.smartbip.android.e.wishlist;

import android.content.Context;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistListener;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

public interface WishlistService extends ModuleLifecycle {

	/**
	 * Salva una lista della spesa e i suoi prodotti, registrando le
	 * operazioni da sincronizzare con il server.
	 */
	void saveWishlist(Context context, Wishlist wishlist);

	/**
	 * Salva un prodotto nella lista della spesa corrente.
	 */
	void saveItem(Context context, WishlistBaseItem wishlistBaseItem);

	/**
	 * Rinomina la lista della spesa corrente.
	 *
	 * @param newName  nuovo nome
	 */
	void renameWishlist(Context activity, String newName);

	/**
	 * Invia al server le operazioni in attesa di sincronizzazione e ricarica
	 * le liste; se indicata una lista, ne carica anche i prodotti suggeriti.
	 */
	void syncWishlists(Context activity, String storeId, String currentWishlist, WishlistListener wishlistListener);

	/**
	 * The list's server id is stored as current, or its internal id when it has no server id.
	 */
	void setCurrentWishlist(Wishlist wishlist);

	/**
	 * Carica i prodotti suggeriti per una lista della spesa.
	 */
	void loadSuggestions(String storeId, String listId, LoggingCallListener loggerListener);

	/**
	 * The presenter never returns null here: if no list is current it creates a default list or
	 * picks the first stored one.
	 */
	Wishlist getCurrentWishlist(Context context);

	List<DataListener> getListeners();

	/**
	 * @param wishlist lista da cancellare
	 */
	void deleteWishlist(Context activity, Wishlist wishlist);

	/**
	 * Deletes the item from the current list and records a delete operation for the next sync.
	 */
	void removeItem(Context context, WishlistBaseItem wishlistBaseItem);

	List<Wishlist> getAllWishlists(Context context);

	/**
	 * Notifica a tutti i listener di questa lista della spesa che c'è stato un
	 * cambiamento.
	 */
	void notifyListeners();

	/**
	 * Records an update operation for the item; only promo items also have their quantity updated
	 * locally.
	 */
	void updateItem(Context context, WishlistBaseItem wishlistBaseItem);

	/**
	 * Always the internal id of the current list, even when the preference holds a server id.
	 */
	String getCurrentWishlistId(Context context);

	boolean isItemInWishlist(Context activity, WishlistBaseItem wishlistBaseItem);

	void clearWishlists(Context applicationContext);

	void removeItemLocally(Context applicationContext, WishlistBaseItem promoItem);

	void deleteItemCache(Context applicationContext, WishlistBaseItem item);

	boolean isItemPresent(Context applicationContext, WishlistBaseItem wishlistBaseItem);

}
