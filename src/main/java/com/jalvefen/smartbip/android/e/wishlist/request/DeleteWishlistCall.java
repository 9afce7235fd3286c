/*
 * Asks the server to delete a wishlist, POSTing its server id as the id_lista parameter. The
 * response's esito flag decides whether the call succeeded.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

public class DeleteWishlistCall extends JsonResponseCall {

	protected static final String TAG = DeleteWishlistCall.class.getSimpleName();

	public DeleteWishlistCall(String id) {
		addParam("id_lista", id);
	}

	@Override
	public boolean showMessage(String content) {
		boolean result = false;
		if (super.showMessage(content)) {
			try {
				// A missing esito yields false instead of an exception, so an incomplete response
				// counts as a failed delete.
				result = json.optBoolean("esito", false);
			} catch (Exception e) {
				Logger.error(TAG, "error on deleting wish list");
				Logger.error(TAG, e);
			}
		}
		return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "/api/lista_spesa_template_elimina.php";
	}
}
