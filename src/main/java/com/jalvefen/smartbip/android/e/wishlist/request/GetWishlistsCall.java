/*
 * Fetches the wishlists for a store and builds one Wishlist for each ARRAY_BASE element of the
 * JSON response. The list it fills is the one getWishlists returns, not a copy.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import com.jalvefen.smartbip.android.models.wishlist.Wishlist;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;

public class GetWishlistsCall extends JsonResponseCall {

	protected static final String TAG = GetWishlistsCall.class.getSimpleName();
	
	private final ArrayList<Wishlist> wishlists = new ArrayList<Wishlist>();

	public GetWishlistsCall(String storeId) {
		addParam("storeId", storeId);
	}

	@Override
	public boolean showMessage(String content) {
		boolean result = false;
		if (super.showMessage(content)) {
			try {
				JSONArray array = json.getJSONArray("ARRAY_BASE");
				for (int i = 0; i < array.length(); i++) {
					Wishlist wishlist = new Wishlist();
					// Each list gets a new random UUID as its internal id before its JSON is
					// loaded, and a new UUID is drawn on every response.
					wishlist.setInternalId(UUID.randomUUID().toString());
					wishlist.loadFromJson(array.getJSONObject(i));
					wishlists.add(wishlist);
				}
				// An empty array still counts as success and leaves the list empty, while a
				// missing ARRAY_BASE fails.
				result = true;
			} catch (Exception e) {
				Logger.error(TAG, "error on getting wish lists");
				Logger.error(TAG, e);
			}
		}
		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
		relativePath = "/api/lista_spesa_elenco_prezzi.php";	
	}

	public List<Wishlist> getWishlists() {
		return wishlists;
	}
}
