/*
 * Fetches favourite items with a GET and loads each entry of the reply's "data" array into a
 * SmartlistItem, along with the "updated" timestamp. FavoritesUpdateCall extends this class and
 * reuses showMessage, so the reply to a favourites update is parsed the same way.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.SmartlistItem;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FavoritesCall extends JsonResponseCall {
	
    private static final String TAG = FavoritesCall.class.getSimpleName();
    
	/**
	 * Filled in reply order and never replaced, so getFavorites always returns this same list.
	 */
	private final List<SmartlistItem> favorites = new ArrayList<SmartlistItem>();
	private Date updated;

	@Override
	public boolean showMessage(String message) {
        boolean result = false;
        // Nothing is parsed unless the parent's handling of the message succeeds, leaving
        // favorites empty and updated null.
        if (super.showMessage(message)) {
            try {
                final JSONArray jsonArray = json.getJSONArray("data");
                String updateStr = json.optString("updated");
                updated = (updateStr != null) ? FormatUtils.parseIso(updateStr)
                        : null;

                
                try {
                    // A failure on any element stops the loop silently and returns false; items
                    // loaded before it remain in favorites.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        SmartlistItem item = new SmartlistItem();
                        item.loadFromJson(jsonArray.getJSONObject(i));
                        favorites.add(item);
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
		relativePath = "smartbip-portal-api/api/v2/favs";
	}

	public List<SmartlistItem> getFavorites() {
		return favorites;
	}

	public Date getUpdated() {
		return updated;
	}

}
