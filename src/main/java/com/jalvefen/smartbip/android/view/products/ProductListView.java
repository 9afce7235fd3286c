/*
 * Declares what a product list screen offers its controller: reading and setting the query, brand,
 * categories, filter and sort order, toggling loading, refreshing, and running the list request in
 * several variants, each reporting through a LoggingCallListener. It also inherits the module
 * lifecycle calls.
 */
package com.jalvefen.smartbip.android.view.products;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;

import it.app3.android.libs.network.LoggingCallListener;

import java.util.List;

public interface ProductListView extends ModuleLifecycle {

    String getSortOrder();

    void setQuery(String value);

    void setFilter(Filter value);

    String getBrandName();

    void setBrand(String value);

    String getCategoryName();

    void setCategories(List<Category> value);

    void refresh();

    boolean applyFilter(Filter filter);

    String getQuery();

    void setLoading(boolean value);

    boolean isProductFilterShown();

    List<Category> getCategories();

    void executeRequest(LoggingCallListener listener);

    void executeRequest(Integer page, LoggingCallListener listener);

    void executeRequest(String sortOrder, LoggingCallListener listener);

    void executeRequestAsync(LoggingCallListener listener);

}
