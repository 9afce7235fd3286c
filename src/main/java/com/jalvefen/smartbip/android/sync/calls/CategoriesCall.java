/*
 * Fetches categories with a GET and turns the reply into Category objects. dismiss sets the method
 * and path; once the inherited showMessage has parsed the reply into json, the "data" array and
 * "updated" timestamp are read here and exposed through getCategories and getUpdated.
 */
package com.jalvefen.smartbip.android.sync.calls;

import com.jalvefen.smartbip.android.models.smartlist.Category;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall.HttpMethod;
import it.app3.android.libs.network.calls.JsonResponseCall;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoriesCall extends JsonResponseCall {
	
    private static final String TAG = CategoriesCall.class.getSimpleName();
    
	private final List<Category> categories = new ArrayList<Category>();
	private Date updated;

	@Override
	public boolean showMessage(String message) {
        boolean result = false;
        // The json field is read only when the parent reports success; otherwise categories stays
        // empty and false is returned.
        if (super.showMessage(message)) {
            try {
                final JSONArray jsonArray = json.getJSONArray("data");
        		updated = FormatUtils.parseIso(json.optString("updated"));

                try {
                    // An element that fails to load ends the loop, the exception is dropped and
                    // false is returned, but categories added before it stay in the list.
                    for (int i = 0; i < jsonArray.length(); ++i) {
                    	Category category = new Category();
                        category.loadFromJson(jsonArray.getJSONObject(i));
                        categories.add(category);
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
		relativePath = "smartbip-portal-api/api/v2/categories";
	}

	public List<Category> getCategories() {
		return categories;
	}

	public Date getUpdated() {
		return updated;
	}

}
