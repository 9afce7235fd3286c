/*
 * Stores and queries shops in a local SQLite database opened through ShopDbHelper. open must
 * succeed before any other call, since it sets the database handle that every query, insert and
 * delete uses. Each shop is one row: list fields are flattened to "|"-joined text and the address
 * fields are spread over their own columns, while a separate table holds a single version string.
 * Finders that return a Cursor leave closing it to the caller; methods that return values close
 * their cursor themselves. Writes can be grouped between beginTransaction and commitTransaction.
 */
package com.jalvefen.smartbip.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.models.shop.Shop;

import it.app3.android.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class ShopDao {

  /**
   * "_id" is the column name that Android cursor adapters expect as the row id.
   */
  public static final String ID_ATTR_NAME           = "_id";
  public static final String RETAILER_ID_ATTR_NAME  = "retailerId";
  public static final String AREA_ID_ATTR_NAME      = "areaId";
  public static final String NAME_ATTR_NAME         = "name";
  public static final String MAIL_ATTR_NAME         = "mail";
  public static final String WEBURL_ATTR_NAME       = "webUrl";
  public static final String CATEGORY_ATTR_NAME     = "category";
  public static final String ENABLED_ATTR_NAME      = "enabled";
  public static final String PHONE_ATTR_NAME        = "phone";
  public static final String NOTES_ATTR_NAME        = "notes";
  public static final String DEPARTMENTS_ATTR_NAME  = "departments";
  public static final String SERVICES_ATTR_NAME     = "services";
  public static final String TIMETABLES_ATTR_NAME   = "timetables";
  public static final String OPENINGS_ATTR_NAME     = "openings";
  public static final String ADDRESS_ATTR_NAME      = "address";
  public static final String ZIP_ATTR_NAME          = "zip";
  public static final String CITY_ATTR_NAME         = "city";
  public static final String COUNTY_ATTR_NAME       = "county";
  public static final String STATE_ATTR_NAME        = "state";
  public static final String NATION_ATTR_NAME       = "nation";
  public static final String LATITUDE_ATTR_NAME     = "latitude";
  public static final String LONGITUDE_ATTR_NAME    = "longitude";

  protected static final String TAG                        = ShopDao.class.getSimpleName();

  private ShopDbHelper          dbHelper;
  private SQLiteDatabase        database;

  /**
   * Returns the shops of the given county, narrowed to one city unless city is null or equals the
   * localized "all cities" label. Rows come nearest first when a target location is given,
   * otherwise in table order.
   */
  public Cursor findNearbyByCountyAndCity(Context context, String countyShortName, String city, LatLng targetLocation) {

    String orderByClause = null;

    if (targetLocation != null) {
      // order by approximate squared distance from the target location
      double cosLat0 = Math.pow(Math.cos(Math.toRadians(targetLocation.latitude)), 2);

      // The numbers are written straight into the SQL text; the result is a value in squared
      // degrees used only for ranking, not a distance in any unit.
      orderByClause = "((" + targetLocation.latitude + " - latitude) * (" + targetLocation.latitude +
              " - latitude) +(" + targetLocation.longitude + " - longitude) * (" + targetLocation.longitude + " - longitude) * " + cosLat0 + ") ASC";
    }

    Cursor c;

    // Matching the "all cities" label pairs with getCitiesByCounty, which puts that label first in
    // its list.
    if (city == null || city.equals(context.getString(StringResourceIds.shop_city_all))) {
      c = database.query("shops", null, COUNTY_ATTR_NAME + " = ?", new String[] { countyShortName },
              null, null, orderByClause, null);
    } else {
      c = database.query("shops", null, COUNTY_ATTR_NAME + " = ?" + " AND " + CITY_ATTR_NAME + " = ?",
              new String[] { countyShortName, city }, null, null, orderByClause, null);
    }

    // The cursor stays open and the caller must close it, for example by handing it to
    // ShopCursorAdapter.
    return c;

  }

  /**
   * Uses the same ranking as the county search but over every shop; with a null location no ORDER
   * BY is applied.
   */
  public Cursor findAllNearby(LatLng targetLocation) {

    String orderByClause = null;

    if (targetLocation != null) {
      // order by approximate squared distance from the target location
      double cosLat0 = Math.pow(Math.cos(Math.toRadians(targetLocation.latitude)), 2);

      orderByClause = "((" + targetLocation.latitude + " - latitude) * (" + targetLocation.latitude +
              " - latitude) +(" + targetLocation.longitude + " - longitude) * (" + targetLocation.longitude + " - longitude) * " + cosLat0 + ") ASC";
    }

    Cursor c = database.query("shops", null, null, null, null, null, orderByClause, null);

    return c;

  }

  public Shop findByIdAndRetailerId(String id, String retailerId) {
    Cursor c = database.query("shops", null, ID_ATTR_NAME + " = ?" + " AND " + RETAILER_ID_ATTR_NAME + " = ?",
            new String[] { id, retailerId }, null, null, null, null);

    Shop shop = null;
    // If several rows match, each one overwrites the previous, so the last row wins; if none
    // match, null is returned.
    while (c != null && c.moveToNext()) {
      shop = new Shop();
      shop.loadFromCursor(c);
    }

    if (c != null && !c.isClosed()) {
      c.close();
    }

    return shop;
  }

  public boolean isOpen() {
    if (database != null && database.isOpen()) {
      return true;
    }
    return false;
  }

  /**
   * Creates the helper and opens the database writable, which makes ShopDbHelper run onCreate or
   * onUpgrade when needed; any exception yields false.
   */
  public boolean open(Context context) {
    boolean ok = false;
    try {
      dbHelper = new ShopDbHelper(context);
      database = dbHelper.getWritableDatabase();
      ok = true;
    }
    catch (Exception e) {
      // opening failed: report it through the return value
    }
    return ok;
  }

  /**
   * Inserts one row and returns false when insert reports -1, or when any exception is thrown and
   * logged, such as one from a null address or a null list.
   */
  public boolean save(Shop shop) {
    boolean saved = false;

    try {
      // saved starts true and is cleared only on the failure paths below.
      saved = true;
      ContentValues values = new ContentValues();

      values.put(ID_ATTR_NAME, shop.getId());
      values.put(RETAILER_ID_ATTR_NAME, shop.getRetailerId());
      values.put(AREA_ID_ATTR_NAME, shop.getAreaId());
      values.put(NAME_ATTR_NAME, shop.getName());
      values.put(MAIL_ATTR_NAME, shop.getMail());
      values.put(WEBURL_ATTR_NAME, shop.getWebUrl());
      values.put(CATEGORY_ATTR_NAME, shop.getCategory());
      values.put(ENABLED_ATTR_NAME, shop.isEnabled() ? 1 : 0);
      values.put(PHONE_ATTR_NAME, shop.getPhone());
      values.put(NOTES_ATTR_NAME, shop.getNotes());
      // Each list is stored as one text value, e.g. ["a","b"] becomes "a|b".
      values.put(DEPARTMENTS_ATTR_NAME, TextUtils.join("|", shop.getDepartments()));
      values.put(SERVICES_ATTR_NAME, TextUtils.join("|", shop.getServices()));
      values.put(TIMETABLES_ATTR_NAME, TextUtils.join("|", shop.getTimetables()));
      values.put(OPENINGS_ATTR_NAME, TextUtils.join("|", shop.getOpenings()));
      values.put(ADDRESS_ATTR_NAME, shop.getAddress().getAddress());
      values.put(ZIP_ATTR_NAME, shop.getAddress().getZip());
      values.put(CITY_ATTR_NAME, shop.getAddress().getCity());
      values.put(COUNTY_ATTR_NAME, shop.getAddress().getCounty());
      values.put(STATE_ATTR_NAME, shop.getAddress().getState());
      values.put(NATION_ATTR_NAME, shop.getAddress().getNation());
      values.put(LATITUDE_ATTR_NAME, shop.getAddress().getLatitude());
      values.put(LONGITUDE_ATTR_NAME, shop.getAddress().getLongitude());

      // insert signals failure by returning -1 instead of throwing.
      long savedId = database.insert("shops", null, values);

      if (savedId == -1) {
        saved = false;
      }

    }
    catch (Exception e) {
      Logger.error(TAG, "Error saving shop " + shop + " (" + e.getMessage() + ")");
      saved = false;
    }

    return saved;

  }

  /**
   * True if at least one shop has this state; the cursor is used only to test for a first row.
   */
  public boolean hasState(String stateShortName) {
    Cursor c = database.query("shops", null, STATE_ATTR_NAME + " = ?", new String[] { stateShortName }, null, null, null, null);
    boolean hasState = c != null && c.moveToFirst();

    if (c != null && !c.isClosed()) {
      c.close();
    }
    return hasState;
  }

  /**
   * Returns the county's cities without duplicates, headed by the localized "all cities" label,
   * which findNearbyByCountyAndCity treats as no city filter. It returns null if reading fails;
   * the cursor is closed either way.
   */
  public String[] getCitiesByCounty(Context ctx, String countyShortName) {
    Cursor c = database.query("shops", null, COUNTY_ATTR_NAME + " = ?", new String[] { countyShortName },
            null, null, "city ASC", null);
    try {
      List<String> cities = new ArrayList<String>();
      cities.add(ctx.getString(StringResourceIds.shop_city_all));
      while (c != null && c.moveToNext()) {
        String city = c.getString(c.getColumnIndex(CITY_ATTR_NAME));
        // Keeps each city once, in first-seen order, which is alphabetical because the query sorts
        // by city.
        if (!cities.contains(city))
          cities.add(city);
      }
      return cities.toArray(new String[cities.size()]);
    }
    catch (Exception e) {
      Logger.error(TAG, "Error fetching cities by county: " + e);
    }
    finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }

    return null;

  }

  /**
   * Closing the helper closes the database it opened; open must have been called first.
   */
  public void close() {
    dbHelper.close();
  }

  public boolean hasCounty(String countyShortName) {
    Cursor c = database.query("shops", null, COUNTY_ATTR_NAME + " = ?", new String[] { countyShortName }, null, null, null, null);
    boolean hasCounty = c != null && c.moveToFirst();
    if (c != null && !c.isClosed()) {
      c.close();
    }
    return hasCounty;
  }

  /**
   * Loads every shop into memory; returns an empty list for an empty table and null if reading any
   * row throws.
   */
  public List<Shop> getAll() {
    Cursor c = database.query("shops", null, null, null, null, null, null, null);
    List<Shop> shops = null;

    try {
      shops = new ArrayList<Shop>();

      while (c != null && c.moveToNext()) {
        Shop shop = new Shop();
        shop.loadFromCursor(c);
        shops.add(shop);
      }

    }
    catch (Exception e) {
      Logger.error(TAG, "Error fetching shops: " + e);
      return null;
    }
    finally {
      if (c != null && !c.isClosed()) {
        c.close();
      }
    }

    return shops;
  }

  /**
   * Keeps a single version row by deleting old rows before the insert; returns true when the
   * insert succeeds.
   */
  public boolean saveVersion(String version) {
    database.delete("version", null, null);

    ContentValues values = new ContentValues();
    values.put("version", version);

    long savedId = database.insert("version", null, values);

    return (savedId != -1);

  }

  /**
   * Returns the first version row's value, or null if the table is empty.
   */
  public String getVersion() {
    String version = null;

    Cursor c = database.query("version", null, null, null, null, null, null);
    if (c != null && c.moveToFirst()) {
      version = c.getString(c.getColumnIndex("version"));
    }

    if (c != null && !c.isClosed()) {
      c.close();
    }

    return version;
  }

  /**
   * endTransaction is called only from commitTransaction, which marks the work successful first.
   */
  public void beginTransaction() {
    database.beginTransaction();
  }

  /**
   * Marking success before endTransaction is what makes the changes commit; endTransaction alone
   * would roll them back.
   */
  public void commitTransaction() {
    database.setTransactionSuccessful();
    database.endTransaction();
  }

  /**
   * Empties both tables but keeps the schema, so getVersion then returns null.
   */
  public void clearAll() {
    database.delete("shops", null, null);
    database.delete("version", null, null);
  }

}
