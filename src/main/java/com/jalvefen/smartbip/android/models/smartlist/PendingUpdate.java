/*
 * Holds one timestamp for each of five groups: favorites, lists, custom, history and categories.
 * loadFromJson parses only the keys that are present, as ISO dates. A partial JSON object
 * therefore updates only those groups and leaves the others at their earlier values. The setters
 * change one date at a time.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingUpdate extends AbstractModel {

	private static final long serialVersionUID = -1975094391856556876L;

	private Date favorites;	
	private Date lists;
	private Date custom;
	private Date history;
	private Date categories;
	
	public Date getFavorites() {
		return favorites;
	}

	public void setFavorites(Date favorites) {
		this.favorites = favorites;
	}

	public void loadFromJson(JSONObject json) throws JSONException {
		// Only absence is checked: a key that is present goes to parseIso whatever its text.
		if(json.has("favorites")) {
			favorites = FormatUtils.parseIso(json.getString("favorites"));
		}
		if(json.has("lists")) {
			lists = FormatUtils.parseIso(json.getString("lists"));
		}
		if(json.has("custom")) {
			custom = FormatUtils.parseIso(json.getString("custom"));
		}
		if(json.has("history")) {
			history = FormatUtils.parseIso(json.getString("history"));
		}
		if(json.has("categories")) {
			categories = FormatUtils.parseIso(json.getString("categories"));
		}
	}

	public Date getLists() {
		return lists;
	}

	public void setLists(Date lists) {
		this.lists = lists;
	}

	public Date getHistory() {
		return history;
	}

	public void setCustom(Date custom) {
		this.custom = custom;
	}
	
	public Date getCategories() {
		return categories;
	}

	public void setHistory(Date history) {
		this.history = history;
	}

	public void setCategories(Date categories) {
		this.categories = categories;
	}
}
