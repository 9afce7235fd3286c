/*
 * Fetches smartlists with a GET, builds one Smartlist per entry of the reply's "data" array and
 * keeps its "updated" timestamp. ListsUpdateCall extends this class and inherits showMessage, so
 * the reply to a list update is parsed the same way.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.Smartlist;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ListsCall extends JsonResponseCall {
    
    private static final String TAG = ListsCall.class.getSimpleName();

	private final List<Smartlist> lists = new ArrayList<Smartlist>();
	private Date updated;

	@Override
	public boolean showMessage(String message) {
        boolean result = false;
        // The parent must first turn the message into json; if it does not, lists stays empty and
        // false is returned.
        if (super.showMessage(message)) {
            try {
                final JSONArray jsonArray = json.getJSONArray("data");
        		updated = FormatUtils.parseIso(json.optString("updated"));

                try {
                    // Any failure while loading an entry ends the loop without logging and returns
                    // false, leaving earlier lists in place.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        Smartlist list = new Smartlist();
                        list.loadFromJson(jsonArray.getJSONObject(i));
                        lists.add(list);
                    }
                    result = true;
                } catch (Exception e) {
                }
            } catch (JSONException e) {
            	Logger.error(TAG, e);
            }
        }
        return result;
	}

	@Override
	protected void dismiss() {
		method = HttpMethod.Get;
		relativePath = "smartbip-portal-api/api/v2/lists";
	}

	public List<Smartlist> getLists() {
		return lists;
	}

	public Date getUpdated() {
		return updated;
	}

}
