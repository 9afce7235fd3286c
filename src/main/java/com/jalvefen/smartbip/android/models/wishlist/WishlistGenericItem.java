/*
 * A wishlist entry that is only a product name, with a list of promo items suggested for it.
 * loadFromJson reads it as a wishlist entry. loadSuggestionsFromJson reads a different object,
 * with the name under "prodotto" and a suggestions array, and leaves the base fields as they were.
 */
package com.jalvefen.smartbip.android.models.wishlist;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WishlistGenericItem extends WishlistBaseItem {
    private static final long serialVersionUID = -2207020592901994959L;
    protected final static String simpleClassName2 = WishlistGenericItem.class.getSimpleName();

    protected String name;
    /**
     * Starts empty; loadSuggestionsFromJson appends without clearing, and loadFromCursor never
     * fills it.
     */
    protected List<WishlistPromoItem> suggestions = new ArrayList<WishlistPromoItem>();

    public WishlistGenericItem() {
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);
        name = cursor.getString(cursor.getColumnIndex("name"));
    }

    public void setSuggestions(List<WishlistPromoItem> suggestions) {
        this.suggestions = suggestions;
    }

    @Override
    public void loadFromJson(JSONObject jsonObj) throws JSONException {
        super.loadFromJson(jsonObj);
        name = jsonObj.getString("nome_prodotto_generico");
    }

    public void loadSuggestionsFromJson(JSONObject jsonObj) throws JSONException {
        name = jsonObj.getString("prodotto");
        JSONArray jsonSuggItems = jsonObj.optJSONArray("suggerimenti");
        if (jsonSuggItems != null) {
            for (int i = 0; i < jsonSuggItems.length(); i++) {
                JSONObject jsonPromoItem = jsonSuggItems.getJSONObject(i);
                WishlistPromoItem item = new WishlistPromoItem();
                item.loadFromJson(jsonPromoItem);
                // Each suggestion gets a fresh UUID internal id and type SUGGESTION, while its
                // list ids stay unset, unlike the items that Wishlist loads.
                item.setInternalId(UUID.randomUUID().toString());
                item.setType(WishlistPromoItem.Type.SUGGESTION);
                suggestions.add(item);
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<WishlistPromoItem> getSuggestions() {
        return suggestions;
    }

}
