/*
 * Fetches the suggested generic products for one wishlist in one store. Each ARRAY_BASE element of
 * the JSON response becomes a WishlistGenericItem, and getItems returns them once the response has
 * been handled. Responses are cached per store and list, and the network is tried before the local
 * copy.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.cache.CacheManager.CacheMode;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class GetGenericItemsCall extends JsonResponseCall {

	private List<WishlistGenericItem> items = new ArrayList<WishlistGenericItem>();

	public GetGenericItemsCall(String storeId, String wishlistId) {
		addParam("storeId", storeId);
		addParam("id_lista", wishlistId);
		// For example, store 12 and list 7 give the key api_lista_spesa_suggerimenti_elenco_12_7.
		cacheKey = "api_lista_spesa_suggerimenti_elenco_" + storeId + "_"
				+ wishlistId;

	}

	@Override
	public boolean showMessage(String content) {
		boolean result = false;

		if (super.showMessage(content)) {
			try {
				JSONArray array = json
						.getJSONArray("ARRAY_BASE");
				for (int i = 0; i < array.length(); i++) {
					WishlistGenericItem item = new WishlistGenericItem();
					item.loadSuggestionsFromJson(array.getJSONObject(i));
					items.add(item);
				}
				result = true;
			} catch (Exception e) {
				// Items parsed before a failing element stay in the list even though false is
				// returned.
				e.printStackTrace();
			}

		}

		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
		relativePath = "/api/lista_spesa_suggerimenti_elenco.php";
		cacheMode = CacheMode.NetworkThenLocal;
	}

	public List<WishlistGenericItem> getItems() {
		return items;
	}

}
