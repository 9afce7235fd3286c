/*
 * A titled list of SmartlistItem entries with creation and update times. It is built either
 * locally by the title constructor or from JSON by loadFromJson, and written back with toJson.
 * Each method hands the entries to the item's own loadFromJson or toJson, so the list format and
 * the item format go together. The id is either a random UUID or the value read from JSON.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Smartlist extends AbstractModel {

	private static final long serialVersionUID = 5154587117148678806L;
	private static final String TAG = Smartlist.class.getSimpleName();
	
	private String id;
	private String title;
	private Date created;
	private Date updated;
	
	private List<SmartlistItem> items;

	/**
	 * Leaves every field null, items included, until loadFromJson or the setters fill them.
	 */
	public Smartlist() {
		
	}
	
	/**
	 * Sets only id and updated. items stays null, which toJson accepts by writing an empty array.
	 */
	public Smartlist(String id, Date updated) {
		this.id = id;
		this.updated = updated;
	}
	
	/**
	 * Starts a new list with a fresh random id, created and updated both set to now, and an empty
	 * item list.
	 */
	public Smartlist(String title) {
		this.title = title;
		this.id = UUID.randomUUID().toString();
		this.created = new Date();
		this.updated = new Date();
		this.items = new ArrayList<SmartlistItem>();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setCreated(Date created) {
		this.created = created;
	}
	
	public void setItems(List<SmartlistItem> items) {
		this.items = items;
	}

	/**
	 * id and updated are required and throw JSONException when missing. title and items are
	 * optional, and a missing items array leaves an empty list.
	 */
	public void loadFromJson(JSONObject json) throws JSONException {
		id = json.getString("id");
		title = json.optString("title");
		String sCreated = json.optString("created");
		created = sCreated != null ? FormatUtils.parseIso(sCreated) : null;
		updated = FormatUtils.parseIso(json.getString("updated"));
		
		items = new ArrayList<SmartlistItem>();
		JSONArray itemsJson = json.optJSONArray("items");
		if(itemsJson != null) {
			for (int i = 0; i < itemsJson.length(); i++) {
				SmartlistItem item = new SmartlistItem();
				item.loadFromJson(itemsJson.getJSONObject(i));
				items.add(item);
			}
		}
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public Date getCreated() {
		return created;
	}

	public Date getUpdated() {
		return updated;
	}

	public List<SmartlistItem> getItems() {
		return items;
	}
	
	/**
	 * created is not written. title is left out when null, while items always appears, as an empty
	 * array when there are none. On a JSONException the whole result is null, so callers must
	 * check for it.
	 */
	public JSONObject toJson() {
		JSONObject res = new JSONObject();
		try {
			res.put("id", id);
			res.putOpt("title", title);
			res.putOpt("updated", FormatUtils.formatIso(updated));
			
			JSONArray itemsArray = new JSONArray();
			if(items != null && items.size() > 0) {
				for (SmartlistItem item : items) {
					itemsArray.put(item.toJson());
				}
			}
			res.put("items", itemsArray);
		} catch (JSONException e) {
			Logger.error(TAG, e);
			res = null;
		}
		
		return res;
	}
}
