/*
 * Renames a wishlist on the server by POSTing its server id and the new name. The call succeeds
 * only when the response's esito is true.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class RenameWishlistCall extends JsonResponseCall {
	
	protected static final String TAG = RenameWishlistCall.class.getSimpleName();

	public RenameWishlistCall(String wishlistId, String newName) {
		addParam("id_lista", wishlistId);
		addParam("nome_lista", newName);
	}
	
	@Override
	public boolean showMessage(String content) {
		boolean result = false;
		if (super.showMessage(content)) {
			try {
				// getBoolean throws when esito is missing or not a boolean; the exception is
				// logged and reported as a failure.
				if (json.getBoolean("esito"))
					result = true;
			} catch (Exception e) {
				Logger.error(TAG, "error on rename wish list");
				Logger.error(TAG, e);
			}
		}
		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "/api/lista_spesa_template_modifica.php";
	}

}
