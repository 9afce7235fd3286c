/*
 * Declares the promotions data contract: selected category and flyer filters, the current store
 * id, cached categories and flyers, asynchronous loads whose outcome reaches a
 * LoggingCallListener, and base URLs for promo images and thumbnails. Load methods return nothing
 * and report only through the listener, so the getters show whatever state the implementation last
 * stored.
 */
package com.jalvefen.smartbip.android.promotions;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.models.Flyer;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

public interface PromoDataSource extends ModuleLifecycle {

  void toggleFilter(Filter filter);

  void loadCategories(LoggingCallListener loggingCallListener);

  void setStoreId(String storeId);

  void loadPromoCategories(String storeId, LoggingCallListener loggingCallListener);

  void loadHomePromos(String storeId, String category, LoggingCallListener loggingCallListener);

  void loadPromos(String storeId, String selectedCategory, Integer offset,
                  LoggingCallListener loggingCallListener);

  void setCategories(List<Category> categories);

  void setDirty(boolean dirty);

  List<Category> getCategories();

  boolean isFilterSelected(Filter filter);

  List<Flyer> getFlyers();

  List<String> getSelectedFlyerIds();

  String getStoreId();

  boolean isPromoFilterShown();

  void reset();

  String getImageBaseUrl();

  String getThumbnailBaseUrl();
}
