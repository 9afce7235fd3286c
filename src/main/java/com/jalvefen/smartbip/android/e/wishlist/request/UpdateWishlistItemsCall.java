/*
 * Sends all pending wishlist item operations to the server in one POST, as a single list parameter
 * of export lines joined by |.
 */
package com.jalvefen.smartbip.android.e.wishlist.request;

import android.text.TextUtils;

import com.jalvefen.smartbip.android.wishlist.sync.WishlistItemRecord;

import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UpdateWishlistItemsCall extends JsonResponseCall {
	
	private List<WishlistItemRecord> items;
	Comparator<WishlistItemRecord> sorter = new WishlistItemComparator(this);

	public UpdateWishlistItemsCall(List<WishlistItemRecord> items) {
		this.items = items;
	}
	
	@Override
	public boolean showMessage(String content) {
		return super.showMessage(content);
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "/api/lista_spesa_update.php";
	}

	@Override
	protected void buildRequest() {
		List<String> export = new ArrayList<String>();
		// Records are sorted by name ascending, then by action descending, and read from the end.
		// The result goes out by name descending with lower action codes first: for one name with
		// actions 1 and 0, the 0 line is sent first.
		Collections.sort(items, sorter);
		// esporta le operazioni svuotando la lista passata
		for (int i = items.size()-1; i>=0; i--) {
			export.add(items.get(i).toExportLine());
			items.remove(i);
		}
		addParam("list", TextUtils.join("|", export));
		super.buildRequest();
	}

}
