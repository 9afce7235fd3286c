/*
 * Binds rows of a shop cursor to shop_row views. newView inflates a row without attaching it.
 * bindView fills the row from the cursor's current position with a formatted address, a distance
 * text from ShopUtils and a logo chosen by category.
 */
package com.jalvefen.smartbip.android.adapters;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvefen.smartbip.android.Layout;
import com.jalvefen.smartbip.android.ViewIds;
import com.jalvefen.smartbip.android.database.ShopDao;
import com.jalvefen.smartbip.android.util.ShopUtils;
import com.jalvefen.smartbip.android.util.ViewUtils;

public class ShopCursorAdapter extends CursorAdapter {

  /**
   * Four placeholders in order: the address on the first line, then zip, city and the county in
   * parentheses on the second, e.g. "A\nB - C (D)".
   */
  private String format = "%s\n%s - %s (%s)";

  public ShopCursorAdapter(Context context, Cursor c) {
    // CursorAdapter needs an "_id" column in the cursor, which the shops table provides through
    // ID_ATTR_NAME.
    super(context, c);
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    String address = String.format(format,
            cursor.getString(cursor.getColumnIndex(ShopDao.ADDRESS_ATTR_NAME)),
            cursor.getString(cursor.getColumnIndex(ShopDao.ZIP_ATTR_NAME)),
            cursor.getString(cursor.getColumnIndex(ShopDao.CITY_ATTR_NAME)),
            cursor.getString(cursor.getColumnIndex(ShopDao.COUNTY_ATTR_NAME)));

    ViewUtils.setText(view, ViewIds.shop_row_name_textview, address);

    // The coordinates are stored as REAL but read here as strings and parsed, so each row needs a
    // numeric latitude and longitude.
    Double latitude = Double.parseDouble(cursor.getString(cursor.getColumnIndex(ShopDao.LATITUDE_ATTR_NAME)));
    Double longitude = Double.parseDouble(cursor.getString(cursor.getColumnIndex(ShopDao.LONGITUDE_ATTR_NAME)));

    ViewUtils.setText(view, ViewIds.shop_row_position_textview, ShopUtils.getDistanceText(latitude, longitude, context));

    ImageView image = (ImageView) ViewUtils.findView(view, ViewIds.shop_row_logo_imageview);
    String category = cursor.getString(cursor.getColumnIndex(ShopDao.CATEGORY_ATTR_NAME));

    // The logo resource is picked from the category text alone.
    image.setImageResource(ShopUtils.getLogoResId(category, context));
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    // Inflated against the parent for its layout params but not attached, because the adapter
    // returns the view to the list itself.
    return LayoutInflater.from(parent.getContext()).inflate(Layout.shop_row, parent, false);
  }

}
