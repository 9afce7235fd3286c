/*
 * Shared base for wishlist entries, holding the server id, the list ids, the internal ids and the
 * insert date, loaded from a cursor row or a JSON object. Subclasses override both loaders, call
 * these first and then read their own fields. The JSON carries neither the list ids nor the
 * internal id, so callers set them after loading.
 */
package com.jalvefen.smartbip.android.models.wishlist;

import android.database.Cursor;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WishlistBaseItem extends AbstractModel implements Cloneable {
    private static final long serialVersionUID = 126433455780577462L;
    protected final static String simpleClassName = WishlistBaseItem.class.getSimpleName();

    protected String id;
    protected String listId;
    protected String internalId;
    protected String internalListId;

    protected Date insertDate;

    public WishlistBaseItem() {
    }

    public String getId() {
        return id;
    }

    public void loadFromCursor(Cursor cursor) {
        id = cursor.getString(cursor.getColumnIndex("id"));
        internalId = cursor.getString(cursor.getColumnIndex("internalId"));
        listId = cursor.getString(cursor.getColumnIndex("listId"));
        internalListId = cursor.getString(cursor.getColumnIndex("internalListId"));
        insertDate = FormatUtils.parseTimestamp(cursor.getString(cursor.getColumnIndex("insertDate")));
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void loadFromJson(JSONObject jsonObj) throws JSONException {
        // id is required and throws JSONException when missing; data_inserimento is optional, and
        // when it is absent null is passed to parseDate.
        id = jsonObj.getString("id");
        insertDate = FormatUtils.parseDate(jsonObj.optString("data_inserimento", null));
    }

    public Date getInsertDate() {
        return insertDate;
    }

    public void setInternalListId(String internalListId) {
        this.internalListId = internalListId;
    }

    public String getListId() {
        return listId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }


    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so a subclass that overrides copy also changes what clone returns.
        return this.copy();

    }

    public WishlistBaseItem copy() throws CloneNotSupportedException {
        return (WishlistBaseItem) super.clone();
    }

    public String getInternalListId() {
        return internalListId;
    }

    public String getInternalId() {
        return internalId;
    }
}
