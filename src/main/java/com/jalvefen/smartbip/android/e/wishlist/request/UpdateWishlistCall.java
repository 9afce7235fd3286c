/*
 * Creates a new wishlist on the server by POSTing only its name, and keeps the id the server
 * assigns to it.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class UpdateWishlistCall extends JsonResponseCall {
	
	protected static final String TAG = UpdateWishlistCall.class.getSimpleName();

	private String wishlistId;
	private String listName;

	/**
	 * The first argument is not sent and is only returned by getListName; WishlistPresenter passes
	 * the list's local internal id here.
	 */
	public UpdateWishlistCall(String listName, String wishlistName) {
		addParam("nome_lista", wishlistName);
		this.listName = listName;
	}

	@Override
	public boolean showMessage(String content) {
		boolean result = false;
		if (super.showMessage(content)) {
			try {
				// If esito is false or missing, the call still succeeds but getWishlistId stays
				// null. A true esito without an id throws, so the call fails.
				if (json.optBoolean("esito", false)) {
					wishlistId = json.getString("id");
				}
				result = true;
			} catch (Exception e) {
				Logger.error(TAG, "error on creating a new wish list");
				Logger.error(TAG, e);
			}
		}
		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "/api/lista_spesa_template_nuova.php";
	}

	/**
	 * @return the wishlistId
	 */
	public String getWishlistId() {
		return wishlistId;
	}

	public String getListName() {
		return listName;
	}

}
