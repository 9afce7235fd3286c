/*
 * Parses one entry of a paginated activity list from a JSON object into flat fields plus a list of
 * tags. Feed builds one of these for each element of its "data" array. The tag list gets a
 * TagShopping when a "shopping" object is present and then a TagPayment when a "pay" object is
 * present, so it holds zero, one or two tags in that order. Callers render an entry through
 * getTags and each tag's describe.
 */
package com.jalvefen.smartbip.android.models.feed;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionFeed extends AbstractModel {
	private static final long serialVersionUID = -6634520485017422437L;

	private String id;
	private String card;
	private String store;
	private String retailer;
	private String storeName;
	private int basket;
	private String customer;
	private Date timestamp;
	
	private List<Tag> tags;
	
	public String getStoreName() {
		return storeName;
	}

	public void fillFromJson(JSONObject json) throws JSONException {
		// Keys read with get* are required, and a missing one throws JSONException that aborts the
		// whole entry. Only store and retailer fall back to an empty string.
		id			= json.getString("id"); //$NON-NLS-1$
		card	 	= json.getString("card"); //$NON-NLS-1$
		store 	 	= json.optString("store", ""); //$NON-NLS-1$ //$NON-NLS-2$
		retailer	= json.optString("retailer", ""); //$NON-NLS-1$ //$NON-NLS-2$
		storeName	= json.getString("storeName"); //$NON-NLS-1$
		basket		= json.getInt("basket"); //$NON-NLS-1$
		customer 	= json.getString("customer"); //$NON-NLS-1$
		timestamp    = FormatUtils.parseIso(json.getString("timestamp")); //$NON-NLS-1$
		
		// A new list is made on every call, so refilling the same instance replaces earlier tags
		// instead of appending to them.
		tags = new ArrayList<Tag>();
		// optJSONObject returns null when the key is absent or not an object, so that tag is
		// skipped rather than failing the parse.
		if (json.optJSONObject("shopping") != null) { //$NON-NLS-1$
			TagShopping ts = new TagShopping();
			ts.fillFromJson(json.getJSONObject("shopping")); //$NON-NLS-1$
			tags.add(ts);
		}
		
		if (json.optJSONObject("pay") != null) { //$NON-NLS-1$
			TagPayment tp = new TagPayment();
			tp.fillFromJson(json.getJSONObject("pay")); //$NON-NLS-1$
			tags.add(tp);
		}
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public List<Tag> getTags() {
		return tags;
	}
}
