/*
 * Keeps wishlists, their items, pending sync operations and item check marks in a local SQLite
 * database, and reads them back into model and sync record objects. open must succeed before any
 * other method is called, because every method works on the database handle it sets, and close
 * releases that handle through the helper. Wishlist rows and item rows are linked by the list's
 * internal id, which the read methods use to attach each list's items. Each item row carries a
 * type code that decides, on read, whether a generic or a promo object is built, so the write and
 * read paths must agree on those codes. Operation rows are written one at a time, read back
 * together by getOperations and wiped by clearOperations.
 */
package com.jalvefen.smartbip.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvefen.smartbip.android.wishlist.sync.SyncRecord;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistItemRecord;
import com.jalvefen.smartbip.android.wishlist.sync.WishlistRecord;
import com.jalvefen.smartbip.android.models.wishlist.Wishlist;
import com.jalvefen.smartbip.android.models.wishlist.WishlistBaseItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistGenericItem;
import com.jalvefen.smartbip.android.models.wishlist.WishlistPromoItem;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-Access-Object for persistence on wishlists
 */
public class WishlistDao {
    /**
     * Log tag passed to every Logger.error call in this class.
     */
    protected static final String TAG = WishlistDao.class.getSimpleName();

    /**
     * Writable handle set by open; it stays null until then, so any method called before a
     * successful open fails on its first use.
     */
    private SQLiteDatabase database;
    /**
     * Helper that opened the database; close goes through it.
     */
    private WishlistDbHelper dbHelper;

    /**
     * Code written to the type column for generic items and compared again in getItemsByListId;
     * changing it changes how rows already on disk are read back.
     */
    public static int genericItemType = 0;
    /**
     * Code for promo items; updateItemQty also binds it to limit its update to promo rows.
     */
    public static int promoItemType = 1;

    public void close() {
        // Closing the helper closes the database it handed out; the database field still refers to
        // that closed handle afterwards.
        dbHelper.close();
    }

    /**
     * Open the underlying database
     */
    public boolean open(final Context context) {
        boolean success = true;
        // Returns false if creating the helper or opening the writable database throws; the
        // exception is dropped, and database keeps whatever value it had before.
        try {
            dbHelper = new WishlistDbHelper(context);
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            success = false;
        }
        return success;
    }

    /**
     * Save all the given wishlists erasing any other previous wishlist
     */
    public boolean saveAllWishlists(final List<Wishlist> wishlists) {
        // The two deletes run inside the transaction, so the stored lists and items are replaced
        // as a whole: if the saving below throws, endTransaction rolls the deletes back as well.
        database.beginTransaction();
        database.delete(WishlistDbHelper.TABLE_WISHLISTS, null, null);
        database.delete(WishlistDbHelper.TABLE_ITEMS, null, null);
        try {
            for (final Wishlist wishlist : wishlists) {
                // A wishlist's items are written only when its own row was saved; saveWishlist and
                // saveItem catch their own exceptions, so a failing row is logged and skipped
                // while the other rows still commit.
                if (saveWishlist(wishlist)) {
                    for (final WishlistBaseItem wishlistItem : wishlist.getItems()) {
                        saveItem(wishlistItem);
                    }
                }
            }
            // Marking the transaction successful before endTransaction is what commits it; any
            // exception skips this line and the finally block rolls everything back.
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "Saving all wishlists: " + e.getMessage());
            return false;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Save a wishlist
     */
    public boolean saveWishlist(final Wishlist wishlist) {
        final ContentValues values = new ContentValues();
        final boolean success;
        try {
            // Both ids are stored: id is what findWishlistById and getInternalListId match on,
            // while the internal id is the key that item rows point to through their
            // internalListId column.
            values.put(WishlistDbHelper.COLUMN_ID, wishlist.getId());
            values.put(WishlistDbHelper.COLUMN_INTERNALID, wishlist.getInternalId());
            values.put(WishlistDbHelper.COLUMN_TITLE, wishlist.getTitle());
            // The creation date is stored as the string FormatUtils.formatDate returns, and
            // getAllWishlists sorts on this column, so that format decides the order in which
            // lists come back.
            values.put(WishlistDbHelper.COLUMN_CREATION_DATE, FormatUtils.formatDate(wishlist.getCreationDate()));
            database.insert(WishlistDbHelper.TABLE_WISHLISTS, null, values);
            success = true;
        } catch (Exception e) {
            Logger.error(TAG, "Saving wishlist " + wishlist + " (" + e.getMessage() + ")");
            return false;
        }
        return success;
    }

    /**
     * Save an item in wishlist
     */
    public boolean saveItem(final WishlistBaseItem item) {
        final ContentValues values = new ContentValues();
        try {
            values.put(WishlistDbHelper.COLUMN_ID, item.getId());
            values.put(WishlistDbHelper.COLUMN_INTERNALID, item.getInternalId());

            // Each item stores the internal id of its list, which getItemsByListId filters on.
            values.put(WishlistDbHelper.COLUMN_LISTID, item.getListId());
            values.put(WishlistDbHelper.COLUMN_INTERNAL_LISTID, item.getInternalListId());
            // getItemsByListId orders a list's items by this formatted insert date.
            values.put(WishlistDbHelper.COLUMN_INSERT_DATE, FormatUtils.formatTimestamp(item.getInsertDate()));
            // Only these two subclasses get a type code; any other WishlistBaseItem is inserted
            // with the shared columns alone and no type value.
            if (item instanceof WishlistGenericItem) {
                values.put(WishlistDbHelper.COLUMN_TYPE, genericItemType);
                final WishlistGenericItem genericItem = (WishlistGenericItem) item;
                // Generic rows hold only the name; the promo columns are left out of the insert.
                values.put(WishlistDbHelper.COLUMN_NAME, genericItem.getName());
            } else if (item instanceof WishlistPromoItem) {
                values.put(WishlistDbHelper.COLUMN_TYPE, promoItemType);
                final WishlistPromoItem requestItem = (WishlistPromoItem) item;
                values.put(WishlistDbHelper.COLUMN_NAME, requestItem.getName());
                values.put(WishlistDbHelper.COLUMN_QTY, requestItem.getQty());
                values.put(WishlistDbHelper.COLUMN_CODEPROMO, requestItem.getCodePromo());
                values.put(WishlistDbHelper.COLUMN_DESCRIPTION, requestItem.getDescription());
                values.put(WishlistDbHelper.COLUMN_LONG_DESCRIPTION, requestItem.getLongDescription());
                values.put(WishlistDbHelper.COLUMN_IMAGE, requestItem.getImage());
                // Price and discountEuro are stored as text from formatDecimal, matching their
                // TEXT columns in the schema.
                values.put(WishlistDbHelper.COLUMN_PRICE, FormatUtils.formatDecimal(requestItem.getPrice()));
                values.put(WishlistDbHelper.COLUMN_BRAND, requestItem.getBrand());
                values.put(WishlistDbHelper.COLUMN_DISCOUNT_TYPE, requestItem.getDiscountType());
                values.put(WishlistDbHelper.COLUMN_PRICE_UNIT, requestItem.getPriceUnit());
                values.put(WishlistDbHelper.COLUMN_DISCOUNT_PERCENT, requestItem.getDiscountPercent());
                values.put(WishlistDbHelper.COLUMN_DISCOUNT_EURO, FormatUtils.formatDecimal(requestItem.getDiscountEuro()));
                values.put(WishlistDbHelper.COLUMN_DISCOUNT_POINTS, requestItem.getDiscountPoints());
                values.put(WishlistDbHelper.COLUMN_NECTAR, requestItem.getNectar());
            }
            database.insert(WishlistDbHelper.TABLE_ITEMS, null, values);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "Error saving item " + item + " (" + e.getMessage() + ")");
            return false;
        }
    }

    /**
     * Retrieve all wishlists
     */
    public List<Wishlist> getAllWishlists() {
        // Sorted by creation date ascending, then each wishlist runs its own items query, so n
        // lists cost n + 1 queries; for 3 lists that is 4 queries.
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_WISHLISTS, null, null, null, null, null, WishlistDbHelper.COLUMN_CREATION_DATE, null);
        try {
            final List<Wishlist> wishlists = new ArrayList<Wishlist>();
            while (cursor != null && cursor.moveToNext()) {
                final Wishlist wishlist = new Wishlist();
                wishlist.loadFromCursor(cursor);
                wishlist.setItems(getItemsByListId(wishlist.getInternalId()));
                wishlists.add(wishlist);
            }
            // An empty table gives an empty list; null is returned only when an exception was
            // caught and logged.
            return wishlists;
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching wishlists: " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Find a wishlist by id
     */
    public Wishlist findWishlistById(String wishlistId) {
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_WISHLISTS, null, WishlistDbHelper.COLUMN_ID + " = ?", new String[]{wishlistId}, null, null, null, null);
        try {
            Wishlist result = null;
            // The schema puts no unique constraint on id, so when several rows match, the loop
            // keeps the last one read.
            while (cursor != null && cursor.moveToNext()) {
                result = new Wishlist();
                result.loadFromCursor(cursor);
            }
            if (result != null) {
                // Items are found through the internal id of the matched row, not through the
                // public id used for the lookup.
                final List<WishlistBaseItem> items = getItemsByListId(result.getInternalId());
                result.setItems(items);
            }
            return result;
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching wishlist by id (" + wishlistId + "): " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Find a wishlist by internalId
     */
    public Wishlist findWishlistByInternalId(String listInternalId) {
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_WISHLISTS, null, WishlistDbHelper.COLUMN_INTERNALID + " = ?", new String[]{listInternalId}, null, null, null, null);
        try {
            Wishlist result = null;
            // As in findWishlistById, the last matching row wins when internal ids repeat.
            while (cursor != null && cursor.moveToNext()) {
                result = new Wishlist();
                result.loadFromCursor(cursor);
            }
            if (result != null) {
                result.setItems(getItemsByListId(result.getInternalId()));
            }
            return result;
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching wishlist by internalId (" + listInternalId + "): " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Delete a wishlist
     */
    public boolean deleteWishlist(Wishlist w) {
        // Only the wishlists row with this internal id is removed; item rows that still carry it
        // as their internalListId are not touched here.
        final int rowsDeleted = database.delete(WishlistDbHelper.TABLE_WISHLISTS,
                WishlistDbHelper.COLUMN_INTERNALID + " = ?",
                new String[]{w.getInternalId()});
        return rowsDeleted > 0;
    }

    /**
     * Delete an item
     */
    public boolean deleteItem(WishlistBaseItem item) {
        // Matches on the item's internal id alone, so every row sharing it is removed, whatever
        // list it belongs to.
        int rowsDeleted = database.delete(WishlistDbHelper.TABLE_ITEMS,
                WishlistDbHelper.COLUMN_INTERNALID + " = ?",
                new String[]{item.getInternalId()});
        return rowsDeleted > 0;

    }

    /**
     * Delete an item from the list
     */
    public boolean deleteItemFromList(WishlistBaseItem item, String internalListId) {
        // Tries the internal id first; only when nothing matched does it fall back to the public
        // id within the given list. Example: no row has the item's internal id, the item's id is
        // "A" and the list is "L1", so the second delete removes just the rows with id "A" in
        // "L1".
        int rowsDeleted = database.delete(WishlistDbHelper.TABLE_ITEMS,
                WishlistDbHelper.COLUMN_INTERNALID + " = ?",
                new String[]{item.getInternalId()});
        if (rowsDeleted <= 0) {
            rowsDeleted = database.delete(WishlistDbHelper.TABLE_ITEMS,
                    WishlistDbHelper.COLUMN_ID + " = ? AND " +
                            WishlistDbHelper.COLUMN_INTERNAL_LISTID + " = ?",
                    new String[]{item.getId(), internalListId});
            return rowsDeleted > 0;
        }
        // A deletion matched by internal id also reports true
        return true;
    }

    /**
     * Check if an item is in list
     */
    public boolean hasItemInList(WishlistBaseItem item, String internalListId) {
        // Matches the public id within one list, so the same product in other lists does not
        // affect the answer.
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_ITEMS, null,
                WishlistDbHelper.COLUMN_ID + " = ? AND " +
                        WishlistDbHelper.COLUMN_INTERNAL_LISTID + " = ? ",
                new String[]{item.getId(), internalListId}, null, null, null, null);
        // The count is read before the cursor is closed; any row count above zero means present.
        int count = cursor.getCount();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return count > 0;
    }

    /**
     * Find items in a wishlist
     */
    public List<WishlistBaseItem> getItemsByListId(String listInternalId) {
        // Items come back ordered by insert date ascending.
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_ITEMS, null, WishlistDbHelper.COLUMN_INTERNAL_LISTID + " = ?", new String[]{listInternalId}, null, null, WishlistDbHelper.COLUMN_INSERT_DATE, null);
        try {
            final List<WishlistBaseItem> result = new ArrayList<WishlistBaseItem>();
            while (cursor != null && cursor.moveToNext()) {
                final int type = cursor.getInt(cursor.getColumnIndex(WishlistDbHelper.COLUMN_TYPE));
                // Rows whose type is neither code are skipped, so the returned list can be shorter
                // than the number of matching rows.
                if (type == genericItemType) {
                    final WishlistGenericItem wishlistGenericItem = new WishlistGenericItem();
                    wishlistGenericItem.loadFromCursor(cursor);
                    result.add(wishlistGenericItem);
                } else if (type == promoItemType) {
                    final WishlistPromoItem wishlistPromoItem = new WishlistPromoItem();
                    wishlistPromoItem.loadFromCursor(cursor);
                    result.add(wishlistPromoItem);
                }
            }
            return result;
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching items by internalListId (" + listInternalId + "): " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Reached only after a caught exception; getAllWishlists and the find methods then store
        // this null as the list's items.
        return null;
    }

    /**
     * Insert operation on an item
     */
    public boolean saveItemOperation(final WishlistItemRecord operation) {
        // Writes one pending item operation row; getOperations reads these back as
        // WishlistItemRecord objects.
        ContentValues values = new ContentValues();
        final boolean success;
        try {
            values.put(WishlistDbHelper.COLUMN_ID, operation.getRecordId());
            values.put(WishlistDbHelper.COLUMN_INTERNALID, operation.getInternalId());
            values.put(WishlistDbHelper.COLUMN_LISTID, operation.getListId());
            values.put(WishlistDbHelper.COLUMN_INTERNAL_LISTID, operation.getInternalListId());
            // The operation time goes through formatTimestamp, the same format used for item
            // insert dates.
            values.put(WishlistDbHelper.COLUMN_INSERTED, FormatUtils.formatTimestamp(operation.getInserted()));
            values.put(WishlistDbHelper.COLUMN_QTY, operation.getQty());
            values.put(WishlistDbHelper.COLUMN_GENERIC_PRODUCT_NAME, operation.getGenericProductName());

            // The action code is stored as given and not checked here.
            values.put(WishlistDbHelper.COLUMN_ACTION, operation.getAction());
            database.insert(WishlistDbHelper.TABLE_ITEM_OPERATION, null, values);
            success = true;
        } catch (Exception e) {
            Logger.error(TAG, "Saving operation on item: " + operation + " (" + e.getMessage() + ")");
            return false;
        }
        return success;

    }

    /**
     * Changes only the quantity, and only for promo items: any other argument fails the cast, is
     * logged and returns false.
     */
    public boolean updateItemQty(final WishlistBaseItem wishlistItem) {
        final ContentValues values = new ContentValues();
        final boolean success;
        try {
            WishlistPromoItem wishlistPromoItem = (WishlistPromoItem) wishlistItem;
            values.put(WishlistDbHelper.COLUMN_QTY, wishlistPromoItem.getQty());
            // The type is bound as the string "1"; because the type column is declared INTEGER,
            // SQLite applies numeric affinity and the text compares equal to the stored 1. True
            // only when at least one row changed.
            int rowsAffected = database.update(WishlistDbHelper.TABLE_ITEMS, values, WishlistDbHelper.COLUMN_TYPE + " = ? AND " + WishlistDbHelper.COLUMN_INTERNALID + " = ? ", new String[]{String.valueOf(promoItemType), wishlistItem.getInternalId()});
            success = rowsAffected > 0;
        } catch (Exception e) {
            Logger.error(TAG, "Update qty on item: " + wishlistItem + " (" + e.getMessage() + ")");
            return false;
        }
        return success;
    }

    /**
     * Insert operation on a wishlist
     */
    public boolean saveWishlistOperation(final WishlistRecord operation) {
        // Writes one pending wishlist operation row; getOperations reads these back as
        // WishlistRecord objects.
        ContentValues values = new ContentValues();
        try {
            values.put(WishlistDbHelper.COLUMN_ID, operation.getRecordId());
            values.put(WishlistDbHelper.COLUMN_INTERNALID, operation.getInternalId());
            values.put(WishlistDbHelper.COLUMN_INSERTED, FormatUtils.formatTimestamp(operation.getInserted()));
            values.put(WishlistDbHelper.COLUMN_WISHLIST_NAME, operation.getWishlistName());
            values.put(WishlistDbHelper.COLUMN_ACTION, operation.getAction());
            database.insert(WishlistDbHelper.TABLE_WISHLIST_OPERATION, null, values);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, "Saving operation on wishlist: " + operation + " (" + e.getMessage() + ")");
            return false;
        }
    }

    /**
     * Delete all stored operations
     */
    public boolean clearOperations() {
        // The single & evaluates both sides, so both operation tables are always emptied; the
        // result is true only when each had rows. Example: 3 item operations and no wishlist
        // operations, so all 3 are deleted and false is returned.
        return (database.delete(WishlistDbHelper.TABLE_WISHLIST_OPERATION, null, null) > 0 &
                database.delete(WishlistDbHelper.TABLE_ITEM_OPERATION, null, null) > 0);
    }

    /**
     * Rename a wishlist
     */
    public boolean renameWishlist(final String listInternalId, final String listTitle) {
        ContentValues values = new ContentValues();
        final boolean success;
        try {
            values.put(WishlistDbHelper.COLUMN_TITLE, listTitle);
            // Every row with this internal id gets the new title; false when none matched or on
            // error.
            int rowsAffected = database.update(WishlistDbHelper.TABLE_WISHLISTS, values, WishlistDbHelper.COLUMN_INTERNALID + " = ? ", new String[]{listInternalId});
            success = rowsAffected > 0;
        } catch (Exception e) {
            Logger.error(TAG, "Rename list: " + listInternalId + " with name: " + listTitle + " (" + e.getMessage() + ")");
            return false;
        }
        return success;
    }

    /**
     * Get the internal id of the list with the given id
     */
    public String getInternalListId(String listId) {
        // The last matching row wins when ids repeat; null when no row matches or on error.
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_WISHLISTS, null, WishlistDbHelper.COLUMN_ID + " = ?", new String[]{listId}, null, null, null, null);
        try {
            String result = null;
            while (cursor != null && cursor.moveToNext()) {
                result = cursor.getString(cursor.getColumnIndex(WishlistDbHelper.COLUMN_INTERNALID));
            }
            return result;
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching current internal list id" + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return null;
    }

    public void clearAll() {
        // Empties all five tables in one transaction; on an exception the error is logged, success
        // is never marked and nothing is removed.
        database.beginTransaction();
        try {
            database.delete(WishlistDbHelper.TABLE_WISHLISTS, null, null);
            database.delete(WishlistDbHelper.TABLE_ITEMS, null, null);
            database.delete(WishlistDbHelper.TABLE_ITEM_OPERATION, null, null);
            database.delete(WishlistDbHelper.TABLE_WISHLIST_OPERATION, null, null);
            database.delete(WishlistDbHelper.TABLE_ITEMCHECK, null, null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.error(TAG, "Error clear Db" + e);
        } finally {
            database.endTransaction();
        }
    }

    public List<SyncRecord> getOperations() {
        // One list holds both kinds of record: every item operation is added before any wishlist
        // operation.
        final List<SyncRecord> items = new ArrayList<SyncRecord>();
        final Cursor cursor = database.query(WishlistDbHelper.TABLE_ITEM_OPERATION, null, null, null, null, null, null, null);
        try {
            while (cursor != null && cursor.moveToNext()) {
                final WishlistItemRecord item = new WishlistItemRecord();
                item.loadFromCursor(cursor);
                items.add(item);
            }
        } catch (Exception e) {
            // A failure while reading one table is logged and the records read so far are kept;
            // the second table is still read afterwards.
            Logger.error(TAG, "Error fetching item operation: " + e);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        final Cursor lists = database.query(WishlistDbHelper.TABLE_WISHLIST_OPERATION, null, null, null, null, null, null, null);
        try {
            while (lists != null && lists.moveToNext()) {
                final WishlistRecord wishlist = new WishlistRecord();
                wishlist.loadFromCursor(lists);
                items.add(wishlist);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Error fetching lists operation: " + e);
        } finally {
            if (lists != null && !lists.isClosed()) {
                lists.close();
            }
        }

        return items;
    }

    /**
     * Generic items are keyed by name and all others by public id; the list id is not used, so a
     * check applies across lists. Example: a generic "milk" checked in one list also shows as
     * checked in any other list holding a generic "milk".
     */
    public boolean itemCheckExists(WishlistBaseItem item) {
        Cursor cursor = null;
        if (item instanceof WishlistGenericItem) {
            WishlistGenericItem genericItem = (WishlistGenericItem) item;
            cursor = database.query(WishlistDbHelper.TABLE_ITEMCHECK, null, WishlistDbHelper.COLUMN_NAME + " = ?",
                    new String[]{genericItem.getName()}, null, null, null, null);
        } else {
            cursor = database.query(WishlistDbHelper.TABLE_ITEMCHECK, null, WishlistDbHelper.COLUMN_ID + " = ?",
                    new String[]{item.getId()}, null, null, null, null);
        }
        int count = cursor.getCount();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return count > 0;
    }

    /**
     * Toggle the check of an item: removes it when present, adds it otherwise
     */
    public void addItemCheck(WishlistBaseItem item) {
        // Uses the same key choice as itemCheckExists, so the delete removes every check row with
        // that name or id.
        if (itemCheckExists(item)) {
            if (item instanceof WishlistGenericItem) {
                WishlistGenericItem genericItem = (WishlistGenericItem) item;
                database.delete(WishlistDbHelper.TABLE_ITEMCHECK, WishlistDbHelper.COLUMN_NAME + " = ?",
                        new String[]{genericItem.getName()});
            } else {
                database.delete(WishlistDbHelper.TABLE_ITEMCHECK, WishlistDbHelper.COLUMN_ID + " = ?",
                        new String[]{item.getId()});
            }
        } else {
            ContentValues values = new ContentValues();
            try {
                if (item instanceof WishlistGenericItem) {
                    WishlistGenericItem genericItem = (WishlistGenericItem) item;
                    values.put(WishlistDbHelper.COLUMN_NAME, genericItem.getName());
                } else {
                    // Non-generic checks store only the id, leaving name empty, which keeps the
                    // two key kinds apart.
                    values.put(WishlistDbHelper.COLUMN_ID, item.getId());
                }
                database.insert(WishlistDbHelper.TABLE_ITEMCHECK, null, values);
            } catch (Exception e) {
                Logger.error(TAG, "Error check item" + e);
            }
        }
    }

    /**
     * Unlike addItemCheck it never inserts, so calling it again leaves the item unchecked.
     */
    public void removeItemCheck(WishlistBaseItem item) {
        if (itemCheckExists(item)) {
            if (item instanceof WishlistGenericItem) {
                WishlistGenericItem genericItem = (WishlistGenericItem) item;
                database.delete(WishlistDbHelper.TABLE_ITEMCHECK, WishlistDbHelper.COLUMN_NAME + " = ?",
                        new String[]{genericItem.getName()});
            } else {
                database.delete(WishlistDbHelper.TABLE_ITEMCHECK, WishlistDbHelper.COLUMN_ID + " = ?",
                        new String[]{item.getId()});
            }
        }
    }

}
