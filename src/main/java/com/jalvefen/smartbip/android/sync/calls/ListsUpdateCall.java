/*
 * Posts local list changes to the lists path and parses the reply with the handling inherited from
 * ListsCall. The constructor stores the changed and deleted lists, dismiss switches to Post, and
 * buildRequest turns both into the JSON body.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;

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

public class ListsUpdateCall extends ListsCall {

	private static final String TAG = ListsUpdateCall.class.getSimpleName();

	private ArrayList<Smartlist> updatedLists;
	private ArrayList<Smartlist> deletedLists;

	/**
	 * Both lists must be non-null when buildRequest runs; empty lists send empty arrays.
	 */
	public ListsUpdateCall(final ArrayList<Smartlist> updated, final ArrayList<Smartlist> deleted) {
		updatedLists = updated;
		deletedLists = deleted;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Post;
		relativePath = "smartbip-portal-api/api/v2/lists";
	}

	@Override
	protected void buildRequest() {
		// The parent creates the request first; it is then cast to HttpPost, which matches the
		// Post method set in dismiss.
		super.buildRequest();
		final JSONArray updates = new JSONArray();
		for (Smartlist sl : updatedLists) {
			updates.put(sl.toJson());
		}
		final JSONArray dels = new JSONArray();
		for (Smartlist sl : deletedLists) {
			dels.put(sl.toJson());
		}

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
		// The whole body is logged at debug level, e.g. {"updates":[{...}],"deletes":[]} for one
		// changed list and no deletions.
		Logger.debug(TAG, "body: " + body);
		try {
			postReq.setEntity(new StringEntity(body, HTTP.UTF_8));
		} catch (UnsupportedCharsetException e) {
			Logger.error(TAG, e);
		}
	}

}
