/*
 * Parses one page of the activity list. total, offset and pageSize describe the page, and every
 * element of "data" becomes an ActionFeed in array order.
 */
package com.jalvefen.smartbip.android.models.feed;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feed extends AbstractModel {
	private static final long serialVersionUID = 4641205045779022775L;

	private int total;
	private int offset;
	private int pageSize;
	
	private List<ActionFeed> actions;
	
	public int getTotal() {
		return total;
	}

	public void fillFromJson(JSONObject json) throws JSONException {
		total 		= json.getInt("total"); //$NON-NLS-1$
		offset 	= json.getInt("offset"); //$NON-NLS-1$
		pageSize	= json.getInt("pageSize"); //$NON-NLS-1$
		
		// A fresh list is made on every call. An absent or non-array "data" gives an empty list,
		// not null.
		actions = new ArrayList<ActionFeed>();
		JSONArray datas = json.optJSONArray("data"); //$NON-NLS-1$
		
		for (int i = 0; datas != null && i < datas.length(); i++) {
			ActionFeed feed = new ActionFeed();
			// One malformed entry throws JSONException and aborts the whole page, so no partial
			// page is returned to the caller.
			feed.fillFromJson(datas.getJSONObject(i));
			actions.add(feed);
		}
	}

	public int getOffset() {
		return offset;
	}

	public int getPageSize() {
		return pageSize;
	}

	public List<ActionFeed> getActions() {
		return actions;
	}
}
