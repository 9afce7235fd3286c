/*
 * Holds the header shared by an entry's detail views (store, store name, customer, card and time),
 * parsed from JSON. DetailPayFeed and DetailShoppingFeed extend it and call this fillFromJson
 * before reading their own keys.
 */
package com.jalvefen.smartbip.android.models.feed;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailFeed extends AbstractModel {
	private static final long serialVersionUID = -4248509465023557452L;

	private String id;
	private String store;
	private String storeName;
	private String customer;
	private String card;
	private Date timestamp;
	
	public String getStore() {
		return store;
	}

	public void fillFromJson(JSONObject json) throws JSONException {
		id		= json.getString("id"); //$NON-NLS-1$
		// Unlike ActionFeed, "store" has no empty-string fallback here. Every key in this method
		// is required and throws JSONException when missing.
		store	= json.getString("store"); //$NON-NLS-1$
		storeName = json.getString("storeName"); //$NON-NLS-1$
		customer = json.getString("customer");  //$NON-NLS-1$
		card = json.getString("card");  //$NON-NLS-1$
		
		timestamp = FormatUtils.parseIso(json.getString("timestamp")); //$NON-NLS-1$
	}

	public String getStoreName() {
		return storeName;
	}

	public String getCard() {
		return card;
	}

	public Date getTimestamp() {
		return timestamp;
	}
}
