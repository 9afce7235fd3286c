/*
 * Sends local favourite changes in one POST and reads the reply with the parsing inherited from
 * FavoritesCall. The constructor takes the changed and deleted items, dismiss switches to Post on
 * the same favs path, and buildRequest writes both lists into a JSON body.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesUpdateCall extends FavoritesCall {

	private static final String TAG = FavoritesUpdateCall.class.getSimpleName();

	private ArrayList<SmartlistItem> updatedItems;
	private ArrayList<SmartlistItem> deletedItems;

	/**
	 * Both lists are kept by reference and iterated in buildRequest, so they must be non-null by
	 * then; empty lists send empty arrays.
	 */
	public FavoritesUpdateCall(final ArrayList<SmartlistItem> updated, final ArrayList<SmartlistItem> deleted) {
		updatedItems = updated;
		deletedItems = deleted;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "smartbip-portal-api/api/v2/favs";
	}

	@Override
	protected void buildRequest() {
		// The parent builds the request object first; it is then cast to HttpPost, matching the
		// Post method set in dismiss.
		super.buildRequest();
		final JSONArray updates = new JSONArray();
		for (SmartlistItem sl : updatedItems) {
			updates.put(sl.toJson());
		}
		final JSONArray dels = new JSONArray();
		for (SmartlistItem sl : deletedItems) {
			dels.put(sl.toJson());
		}

		// With one updated item and none deleted the body reads {"updates":[{...}],"deletes":[]}.
		final JSONObject json = new JSONObject();
		try {
			json.put("updates", updates);
			json.put("deletes", dels);
		} catch (JSONException e) {
			Logger.error(TAG, e);
		}
		final HttpPost postReq = (HttpPost) request;
		postReq.addHeader("Content-type", "application/json");
		final String body = json.toString();
		try {
			postReq.setEntity(new StringEntity(body, HTTP.UTF_8));
		} catch (UnsupportedCharsetException e) {
			Logger.error(TAG, e);
		}
	}

}
