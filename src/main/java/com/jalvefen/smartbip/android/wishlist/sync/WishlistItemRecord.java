package com.jalvefen.smartbip.android.wishlist.sync;

import android.database.Cursor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A sync record for one wishlist item. It adds the list ids, a generic product name and a quantity
 * to the base fields, reads them from a cursor row after the base columns and serialises them with
 * toExportLine.
 */
public class WishlistItemRecord extends SyncRecord {

    private String internalListId; // id interno della wishlist
    private String listId; // vero id della wishlist (valorizzato una volta sincronizzato col server)
    private String genericProductName;
    private Integer qty;

    /**
     * The pattern produces a 24-hour timestamp laid out as year-month-day hour:minute:second.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    public void loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);
        listId = cursor.getString(cursor.getColumnIndex("listId"));
        internalListId = cursor.getString(cursor.getColumnIndex("internalListId"));
        genericProductName = cursor.getString(cursor.getColumnIndex("genericProductName"));
        // The primitive from getInt is boxed, so qty is never null after loading.
        qty = cursor.getInt(cursor.getColumnIndex("qty"));
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public void setInternalListId(String internalListId) {
        this.internalListId = internalListId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getInternalListId() {
        return internalListId;
    }

    public void setGenericProductName(String genericProductName) {
        this.genericProductName = genericProductName;
    }

    public String getListId() {
        return listId;
    }

    public String getGenericProductName() {
        return genericProductName;
    }

    public Integer getQty() {
        return qty;
    }

    // riga separata da ';': per i prodotti generici il recordId non viene esportato
    public String toExportLine() {
        // Both branches build seven ';'-separated fields: listId, recordId or the text "null", a
        // literal "null", the name, qty, the insertion time and action. Example: listId "L1", name
        // "milk", qty 2 and action 1 give "L1;null;null;milk;2;<time>;1". inserted must be set,
        // because format rejects null.
        if (genericProductName != null && !genericProductName.equals("")) {
            return listId + ";" +
                    null + ";" +
                    null + ";" +
                    genericProductName + ";" +
                    qty + ";" +
                    dateFormat.format(inserted) + ";" +
                    action;
        } else {
            // Reached when the name is null or empty. That field then prints as "null" or as
            // nothing.
            return listId + ";" +
                    recordId + ";" +
                    null + ";" +
                    genericProductName + ";" +
                    qty + ";" +
                    dateFormat.format(inserted) + ";" +
                    action;
        }
    }
}
