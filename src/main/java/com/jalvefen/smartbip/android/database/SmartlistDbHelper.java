/*
 * Creates the local SQLite file "smartlist.db" at schema version 2 and builds its eight tables on
 * first open: lists, their items, favorites, history, categories, per-list basket selections, a
 * queue of pending operations and a one-row table of sync timestamps.
 */
package com.jalvefen.smartbip.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class SmartlistDbHelper extends SQLiteOpenHelper {

  SmartlistDbHelper(final Context context) {
    super(context, "smartlist.db", null, 2);
  }

  @Override
  public void onCreate(final SQLiteDatabase db) {
    db.execSQL(
        "CREATE TABLE pending_updates (favorites TIMESTAMP, lists TIMESTAMP, custom TIMESTAMP, history TIMESTAMP, categories TIMESTAMP)");
    // pending_updates is used as a single row; seeding it with NULL timestamps lets later code
    // update it with no WHERE clause instead of inserting.
    db.execSQL("INSERT INTO pending_updates VALUES(NULL, NULL, NULL, NULL, NULL)");

    db.execSQL("CREATE TABLE categories (code TEXT, description TEXT)");

    db.execSQL(
        "CREATE TABLE smartlists (id TEXT, title TEXT, created TIMESTAMP, updated TIMESTAMP)");
    db.execSQL(
        "CREATE TABLE smartlists_items (listId TEXT, code TEXT, description TEXT, amount INTEGER, type TEXT, brand TEXT, updated TIMESTAMP)");
    db.execSQL("CREATE TABLE favorites (code TEXT, description TEXT, updated TIMESTAMP)");

    db.execSQL(
        "CREATE TABLE pending_operations (type TEXT, id TEXT, updated TIMESTAMP, operation TEXT)");

    db.execSQL("CREATE TABLE selected_smartlists_items (listId TEXT, description TEXT,code TEXT)");

    db.execSQL("CREATE TABLE history_items (code TEXT, description TEXT, updated TIMESTAMP);");
  }

  @Override
  public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
  }
}
