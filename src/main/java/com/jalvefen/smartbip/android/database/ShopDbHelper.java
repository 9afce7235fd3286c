/*
 * Creates and versions the SQLite file that ShopDao works on. SQLiteOpenHelper calls onCreate the
 * first time the file is opened, and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. onCreate builds the shops table, taking its column names from ShopDao's
 * constants so the two stay in step, and also builds the single-column version table.
 */
package com.jalvefen.smartbip.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class ShopDbHelper extends SQLiteOpenHelper {

  private static final String DATABASE_NAME    = "shops2.db";
  /**
   * Raising this number makes the next open run onUpgrade on existing installs.
   */
  private static final int    DATABASE_VERSION = 6;

  ShopDbHelper(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // Every column is TEXT except enabled (INTEGER, 0 or 1) and the coordinates (REAL); no primary
    // key or unique constraint is declared, so saving the same shop twice adds a second row.
    db.execSQL("CREATE TABLE shops (" +
            ShopDao.ID_ATTR_NAME + " TEXT, " +
            ShopDao.RETAILER_ID_ATTR_NAME + " TEXT, " +
            ShopDao.AREA_ID_ATTR_NAME + " TEXT, " +
            ShopDao.NAME_ATTR_NAME + " TEXT, " +
            ShopDao.MAIL_ATTR_NAME + " TEXT, " +
            ShopDao.WEBURL_ATTR_NAME + " TEXT, " +
            ShopDao.CATEGORY_ATTR_NAME + " TEXT, " +
            ShopDao.ENABLED_ATTR_NAME + " INTEGER, " +
            ShopDao.PHONE_ATTR_NAME + " TEXT, " +
            ShopDao.NOTES_ATTR_NAME + " TEXT, " +
            ShopDao.DEPARTMENTS_ATTR_NAME + " TEXT, " +
            ShopDao.SERVICES_ATTR_NAME + " TEXT, " +
            ShopDao.TIMETABLES_ATTR_NAME + " TEXT, " +
            ShopDao.OPENINGS_ATTR_NAME + " TEXT, " +
            ShopDao.ADDRESS_ATTR_NAME + " TEXT, " +
            ShopDao.ZIP_ATTR_NAME + " TEXT, " +
            ShopDao.CITY_ATTR_NAME + " TEXT, " +
            ShopDao.COUNTY_ATTR_NAME + " TEXT, " +
            ShopDao.STATE_ATTR_NAME + " TEXT, " +
            ShopDao.NATION_ATTR_NAME + " TEXT, " +
            ShopDao.LATITUDE_ATTR_NAME + " REAL, " +
            ShopDao.LONGITUDE_ATTR_NAME + " REAL)"
    );

    db.execSQL("CREATE TABLE version (version TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // On upgrade only the version table is ensured; IF NOT EXISTS keeps this from failing where
    // the table already exists, and the shops table is left unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS version (version TEXT)");
  }

}
