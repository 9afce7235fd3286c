/*
 * Defines the SQLite schema behind WishlistDao: five tables and the table and column name
 * constants the DAO uses in every query, insert and update. SQLiteOpenHelper calls onCreate to
 * build all tables when the database file is first created. Several column constants such as id,
 * internalId, internalListId and qty are shared by more than one table, so renaming one changes
 * each table that uses it.
 */
package com.jalvefen.smartbip.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Manages the db schema creation
 */
class WishlistDbHelper extends SQLiteOpenHelper {
    /**
     * File name under which the database is kept in the app's database storage.
     */
    private static final String DATABASE_NAME = "wishlist.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: onCreate runs for a new
     * file, onUpgrade when the stored number is lower.
     */
    private static final int DATABASE_VERSION = 2;

    /**
     * No table declares a primary key or unique constraint, so duplicate ids can be stored; the
     * DAO's lookups keep the last matching row.
     */
    public static final String TABLE_WISHLISTS = "wishlists";
    public static final String COLUMN_INTERNALID = "internalId";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_CREATION_DATE = "creationDate";
    public static final String COLUMN_TITLE = "title";

    public static final String TABLE_ITEMS = "items";
    /**
     * Holds WishlistDao.genericItemType or promoItemType.
     */
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LISTID = "listId";
    public static final String COLUMN_INTERNAL_LISTID = "internalListId";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_INSERT_DATE = "insertDate";
    public static final String COLUMN_BRAND = "brand";
    public static final String COLUMN_QTY = "qty";
    public static final String COLUMN_CODEPROMO = "codePromo";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_LONG_DESCRIPTION = "longDescription";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_DISCOUNT_TYPE = "discountType";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_PRICE_UNIT = "priceUnit";
    public static final String COLUMN_DISCOUNT_PERCENT = "discountPercent";
    public static final String COLUMN_DISCOUNT_EURO = "discountEuro";
    public static final String COLUMN_DISCOUNT_POINTS = "discountPoints";
    public static final String COLUMN_NECTAR = "nectar";

    public static final String TABLE_ITEM_OPERATION = "itemOperation";
    public static final String COLUMN_GENERIC_PRODUCT_NAME = "genericProductName";
    public static final String COLUMN_ACTION = "action";
    public static final String COLUMN_INSERTED = "inserted";

    public static final String TABLE_WISHLIST_OPERATION = "wishlistOperation";
    public static final String COLUMN_WISHLIST_NAME = "wishlistName";

    /**
     * Check marks, keyed by name for generic items and by id for the rest.
     */
    public static final String TABLE_ITEMCHECK = "itemCheck";

    /**
     * Package-private, so only classes in this package create it; the file is opened only when
     * getWritableDatabase is called.
     */
    WishlistDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // The creationDate default applies only when an insert leaves the column out.
        database.execSQL("CREATE TABLE " + TABLE_WISHLISTS + " (" +
                COLUMN_ID + " TEXT," +
                COLUMN_INTERNALID + " TEXT, " +
                COLUMN_TITLE + " TEXT, " +
                COLUMN_CREATION_DATE + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP)");

        // One table holds both item kinds; generic rows leave the promo columns empty. Price and
        // discountEuro are TEXT because they hold formatted decimal strings.
        database.execSQL("CREATE TABLE " + TABLE_ITEMS + " ( " +
                COLUMN_TYPE + " INTEGER, " +
                COLUMN_ID + " TEXT, " +
                COLUMN_INTERNALID + " TEXT, " +
                COLUMN_LISTID + " TEXT, " +
                COLUMN_INTERNAL_LISTID + " TEXT, " +
                COLUMN_INSERT_DATE + " TIMESTAMP  DEFAULT CURRENT_TIMESTAMP, " +
                COLUMN_NAME + " TEXT, " +
                COLUMN_QTY + " INTEGER, " +
                COLUMN_CODEPROMO + " TEXT, " +
                COLUMN_DESCRIPTION + " TEXT, " +
                COLUMN_LONG_DESCRIPTION + " TEXT, " +
                COLUMN_IMAGE + " TEXT, " +
                COLUMN_PRICE + " TEXT," +
                COLUMN_BRAND + " TEXT, " +
                COLUMN_DISCOUNT_TYPE + " INTEGER, " +
                COLUMN_PRICE_UNIT + " TEXT, " +
                COLUMN_DISCOUNT_PERCENT + " INTEGER, " +
                COLUMN_DISCOUNT_EURO + " TEXT, " +
                COLUMN_DISCOUNT_POINTS + " INTEGER, " +
                COLUMN_NECTAR + " INTEGER " +
                ")");

        // Pending item operations; inserted has no default, so it holds whatever the DAO writes.
        database.execSQL("CREATE TABLE " + TABLE_ITEM_OPERATION + " (" +
                COLUMN_ID + " TEXT, " +
                COLUMN_INTERNALID + " TEXT, " +
                COLUMN_INSERTED + " TIMESTAMP, " +
                COLUMN_ACTION + " INTEGER, " +
                COLUMN_LISTID + " TEXT, " +
                COLUMN_INTERNAL_LISTID + " TEXT, " +
                COLUMN_GENERIC_PRODUCT_NAME + " TEXT, " +
                COLUMN_QTY + " INTEGER" +
                ")");

        database.execSQL("CREATE TABLE " + TABLE_WISHLIST_OPERATION + " (" +
                COLUMN_ID + " TEXT, " +
                COLUMN_INTERNALID + " TEXT, " +
                COLUMN_INSERTED + " TIMESTAMP, " +
                COLUMN_ACTION + " INTEGER, " +
                COLUMN_WISHLIST_NAME + " TEXT" +
                ")");

        // WishlistDao neither writes nor reads the internalListId column here.
        database.execSQL("CREATE TABLE " + TABLE_ITEMCHECK + " (" +
                COLUMN_ID + " TEXT, " +
                COLUMN_NAME + " TEXT, " +
                COLUMN_INTERNAL_LISTID + " TEXT)");
    }

    /**
     * Leaves existing tables as they are, so schema changes made in onCreate reach only newly
     * created database files.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
