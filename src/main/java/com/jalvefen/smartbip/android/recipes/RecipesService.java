/*
 * Contract for a recipes module: holds one string value per filter type, clears them, and starts
 * requests for filters, a page of recipes or one recipe's detail, reporting to a listener.
 */
package com.jalvefen.smartbip.android.recipes;

import com.jalvefen.smartbip.android.modules.ModuleLifecycle;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment.FilterType;

import it.app3.android.libs.network.LoggingCallListener;

public interface RecipesService extends ModuleLifecycle {
    String getFilterValue(FilterType filterType);

    void loadPage(int page, LoggingCallListener callback);

    void loadFilters(LoggingCallListener callback);

    void setFilterValue(String value, FilterType type);

    void loadRecipeDetail(String id, LoggingCallListener callback);

    void clear();
}
