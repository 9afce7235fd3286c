/*
 * A wishlist with a title, a creation date and one mixed list of generic and promo items, filled
 * from a database row or from a server JSON object. loadFromJson builds the items and stamps each
 * with this list's id, its internalId and a fresh random UUID, so internalId must be set before
 * that call for the items to carry it; otherwise they get null. Loading from a cursor reads only
 * the list's own columns and leaves items untouched.
 */
package com.jalvefen.smartbip.android.models.wishlist;

import android.database.Cursor;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wishlist extends AbstractModel {
    private static final long serialVersionUID = -4190830602255684579L;
    protected final static String simpleClassName = Wishlist.class.getSimpleName();

    private String id;
    private String internalId;
    private String title;
    private Date creationDate;
    /**
     * loadFromJson appends without clearing, so loading twice duplicates every item; getItems
     * returns this live list, not a copy.
     */
    private List<WishlistBaseItem> items = new ArrayList<WishlistBaseItem>();

    public Wishlist() {
        super();
    }

    public Wishlist(String internalId, String id, String title, Date creationDate) {
        this.internalId = internalId;
        this.id = id;
        this.title = title;
        this.creationDate = creationDate;
    }

    public String getInternalId() {
        return internalId;
    }

    public void loadFromCursor(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"));
        internalId = cursor.getString(cursor.getColumnIndex("internalId"));
        title = cursor.getString(cursor.getColumnIndex("title"));
        creationDate = FormatUtils.parseTimestamp(cursor.getString(cursor.getColumnIndex("creationDate")));
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public void setItems(List<WishlistBaseItem> items) {
        this.items = items;
    }

    public void loadFromJson(JSONObject jsonObj) throws JSONException {
        // isNull is true both for a missing key and for JSON null, giving "0"; a number 42 becomes
        // "42".
        if (jsonObj.isNull("id_lista"))
            id = "0";
        else
            id = String.valueOf(jsonObj.getInt("id_lista"));
        // Required: a missing nome_lista throws JSONException after id has already been set.
        title = jsonObj.getString("nome_lista");
        creationDate = FormatUtils.parseIso(jsonObj.optString("data_creazione"));

        // Generic items are added before promo items, so in items each load's generics come before
        // its promos.
        JSONArray jsonGenericItems = jsonObj.optJSONArray("prodotti_generici");
        if (jsonGenericItems != null) {
            for (int i = 0; i < jsonGenericItems.length(); i++) {
                JSONObject jsonGenericItem = jsonGenericItems.getJSONObject(i);
                WishlistGenericItem item = new WishlistGenericItem();
                item.loadFromJson(jsonGenericItem);
                item.setListId(this.id);
                item.setInternalListId(this.internalId);
                // A new random internal id is made on every load, so loading the same JSON again
                // gives different internal ids.
                item.setInternalId(UUID.randomUUID().toString());
                items.add(item);
            }
        }

        JSONArray jsonPromoItems = jsonObj.optJSONArray("prodotti");
        if (jsonPromoItems != null) {
            for (int i = 0; i < jsonPromoItems.length(); i++) {
                JSONObject jsonPromoItem = jsonPromoItems.getJSONObject(i);
                WishlistPromoItem item = new WishlistPromoItem();
                item.loadFromJson(jsonPromoItem);
                item.setListId(this.id);
                item.setInternalListId(this.internalId);
                item.setInternalId(UUID.randomUUID().toString());
                items.add(item);
            }
        }
    }

    public String getId() {
        return id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    /**
     * Matches the stored current wishlist id against both the server id and the internal id, and a
     * null stored id gives false. For example, a stored "42" matches a list loaded with id_lista
     * 42.
     */
    public boolean belongsToCurrentUser() {
        return SmartBipApplication.getPreferences().getCurrentWishlistId() != null
                && (SmartBipApplication.getPreferences().getCurrentWishlistId().equals(id)
                || SmartBipApplication.getPreferences().getCurrentWishlistId().equals(internalId));
    }

    public List<WishlistBaseItem> getItems() {
        return items;
    }

    /**
     * Filters items by runtime type into a new list on each call, keeping their order; changing
     * the returned list does not change items.
     */
    public List<WishlistGenericItem> getGenericItems() {
        List<WishlistGenericItem> genericItems = new ArrayList<WishlistGenericItem>();
        for (WishlistBaseItem item : items) {
            if (item instanceof WishlistGenericItem)
                genericItems.add((WishlistGenericItem) item);
        }
        return genericItems;
    }

    public List<WishlistPromoItem> getPromoItems() {
        List<WishlistPromoItem> promoItems = new ArrayList<WishlistPromoItem>();
        for (WishlistBaseItem item : items) {
            if (item instanceof WishlistPromoItem)
                promoItems.add((WishlistPromoItem) item);
        }
        return promoItems;
    }
}
