package com.jalvefen.smartbip.android.wishlist.sync;

import android.database.Cursor;

import com.jalvefen.smartbip.android.util.FormatUtils;

import java.util.Date;

/**
 * Base type for locally stored sync operations: a record id, an internal id, an integer action
 * code and an insertion time. loadFromCursor fills these from the current row of a database
 * Cursor, and subclasses call it first before reading their own columns. The setters allow
 * building records without a cursor.
 */
public abstract class SyncRecord {

    protected String recordId;
    protected String internalId;

    protected Integer action;
    protected Date inserted;

    public Date getInserted() {
        return inserted;
    }

    /**
     * The cursor must already be positioned on a row that has the columns id, internalId, inserted
     * and action.
     */
    public void loadFromCursor(Cursor cursor) {
        recordId = cursor.getString(cursor.getColumnIndex("id"));
        internalId = cursor.getString(cursor.getColumnIndex("internalId"));
        inserted = FormatUtils.parseTimestamp(cursor.getString(cursor.getColumnIndex("inserted")));
        // getInt returns a primitive, so after loading, action always holds a boxed value rather
        // than null.
        action = cursor.getInt(cursor.getColumnIndex("action"));

    }
    public void setAction(Integer action) {
        this.action = action;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setInserted(Date inserted) {
        this.inserted = inserted;
    }

    public Integer getAction() {
        return action;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getInternalId() {
        return internalId;
    }

}
