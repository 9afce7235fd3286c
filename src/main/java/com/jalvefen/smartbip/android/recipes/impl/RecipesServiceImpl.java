/*
 * Keeps the course, time and ingredient filter values in memory and builds the three recipe
 * requests, each paired with a listener that relays results to the caller. The load methods wrap
 * the caller's listener in a weak reference, attach it through the create methods, then add the
 * call to the active client's queue and execute it. The list request reads its filter values from
 * the session's recipes service when it is constructed, so a filter set after a page call is built
 * does not change that call.
 */
package com.jalvefen.smartbip.android.recipes.impl;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.recipes.request.RecipeDetailCall;
import com.jalvefen.smartbip.android.recipes.request.RecipesFiltersCall;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

public class RecipesServiceImpl implements RecipesService {

    protected static final String TAG = RecipesServiceImpl.class.getSimpleName();

    /**
     * Each filter value is null until set and again after clear, and getFilterValue hands it back
     * unchanged.
     */
    protected String course;
    protected String ingredient;
    protected String time;

    @Override
    public void initialize(Context context) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * Overriding this, or the one-argument createListCall and createDetailCall, swaps the request
     * object while the two-argument versions still attach the relaying listener.
     */
    protected RecipesFiltersCall newFiltersCall() {
        return new RecipesFiltersCall();
    }

    protected RecipesFiltersCall createFiltersCall(WeakReference<LoggingCallListener> callback) {
        RecipesFiltersCall call = newFiltersCall();
        call.setListener(new RecipeFiltersListener(this, callback));
        return call;
    }

    protected RecipesListCall createListCall(int page) {
        return new RecipesListCall(page);
    }

    protected RecipesListCall createListCall(int page, WeakReference<LoggingCallListener> callback) {
        RecipesListCall call = createListCall(page);
        call.setListener(new RecipeListListener(this, callback));
        return call;
    }

    protected RecipeDetailCall createDetailCall(String id) {
        return new RecipeDetailCall(id);
    }

    protected RecipeDetailCall createDetailCall(String id, WeakReference<LoggingCallListener> callback) {
        RecipeDetailCall call = createDetailCall(id);
        call.setListener(new RecipeDetailListener(this, callback));
        return call;
    }


    @Override
    public String getFilterValue(RecipesSelectFilterFragment.FilterType filterType) {
        String value = null;
        // A null filterType throws NullPointerException from the switch, and a type with no
        // matching case yields null.
        switch (filterType) {
            case Course:
                value = course;
                break;
            case Time:
                value = time;
                break;
            case Ingredient:
                value = ingredient;
                break;
        }

        return value;
    }

    @Override
    public void loadFilters(LoggingCallListener callback) {
        // Only a weak reference to the caller's listener is kept, so a pending request does not
        // keep it alive, and results arriving after it is collected are not delivered to it.
        WeakReference<LoggingCallListener> cb = new WeakReference<LoggingCallListener>(callback);
        CallQueue q = SmartBipApplication.getActiveClient().getQueue();
        q.add(createFiltersCall(cb));
        q.execute();
    }

    @Override
    public void loadPage(int page, LoggingCallListener callback) {
        WeakReference<LoggingCallListener> cb = new WeakReference<LoggingCallListener>(callback);
        CallQueue q = SmartBipApplication.getActiveClient().getQueue();
        q.add(createListCall(page, cb));
        q.execute();
    }

    @Override
    public void setFilterValue(String value, RecipesSelectFilterFragment.FilterType filterType) {
        // A type with no matching case leaves all three values as they were.
        switch (filterType) {
            case Course:
                course = value;
                break;
            case Time:
                time = value;
                break;
            case Ingredient:
                ingredient = value;
                break;
        }
    }

    @Override
    public void loadRecipeDetail(String id, LoggingCallListener callback) {
        WeakReference<LoggingCallListener> cb = new WeakReference<LoggingCallListener>(callback);
        CallQueue q = SmartBipApplication.getActiveClient().getQueue();
        q.add(createDetailCall(id, cb));
        q.execute();
    }

    @Override
    public void clear() {
        course = null;
        ingredient = null;
        time = null;
    }
}
