/*
 * Adds a shopping receipt to the shared detail header: customer name, basket, source, gross and
 * net amounts, lane, and the list of bought items. The items are built from the "items" array.
 */
package com.jalvefen.smartbip.android.models.feed;

import com.jalvefen.smartbip.android.models.ShoppedItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailShoppingFeed extends DetailFeed {
	private static final long serialVersionUID = 5241487915536021900L;

	private String customerName;
	private int basket;
	private String source;
	private double gross;
	private double net;
	private int lane;
	
	private List<ShoppedItem> items;
	
	@Override
	public void fillFromJson(JSONObject json) throws JSONException {
		super.fillFromJson(json);
		customerName = json.getString("customerName"); //$NON-NLS-1$
		basket = json.getInt("basket"); //$NON-NLS-1$
		source = json.getString("source"); //$NON-NLS-1$
		gross = json.getDouble("gross"); //$NON-NLS-1$
		net = json.getDouble("net"); //$NON-NLS-1$
		lane = json.getInt("lane"); //$NON-NLS-1$
		
		// After a successful call the list is never null. It is empty when "items" is absent or
		// not an array.
		items = new ArrayList<ShoppedItem>();
		JSONArray its = json.optJSONArray("items"); //$NON-NLS-1$
		
		// The null check sits in the loop condition, so an absent array gives zero iterations
		// instead of an exception.
		for (int i = 0; its != null && i < its.length(); i++) {
			JSONObject it = its.getJSONObject(i);
			
			// Each item requires barcode, description, amount and price. A malformed element
			// throws mid-loop, leaving the items before it already in the list.
			ShoppedItem item = new ShoppedItem(
				it.getString("barcode"),  //$NON-NLS-1$
				it.getString("description"),  //$NON-NLS-1$
				it.getInt("amount"), //$NON-NLS-1$
				it.getDouble("price"), //$NON-NLS-1$
				it.getDouble("price")
			);
			items.add(item);
		}
	}

	public double getNet() {
		return net;
	}

	public List<ShoppedItem> getItems() {
		return items;
	}

	public int getLane() {
		return lane;
	}
}
