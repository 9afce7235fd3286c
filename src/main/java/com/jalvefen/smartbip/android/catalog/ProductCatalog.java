/*
 * Holds the state of a product search (the code set through setBrand, a query, the selected
 * category ids and the categories last fetched) and turns it into network calls on the active
 * client's queue. Each executeRequest variant wraps the caller's listener in a WeakReference,
 * attaches one of the package's callbacks, adds the call to the queue and then runs the queue.
 * Page requests read the state at the moment they are built, so setters must run before the
 * matching executeRequest.
 */
package com.jalvefen.smartbip.android.catalog;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.models.Category;
import com.jalvefen.smartbip.android.models.Filter;
import com.jalvefen.smartbip.android.view.products.ProductListView;
import com.jalvefen.smartbip.android.data.products.requests.BarcodeProductRequest;
import com.jalvefen.smartbip.android.data.products.requests.CategoriesRequest;
import com.jalvefen.smartbip.android.data.products.requests.CategoryProductsRequest;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductCatalog implements ProductListView {

    protected static final String TAG = ProductCatalog.class.getSimpleName();

    /**
     * Null until setQuery is called; refresh puts it back to null.
     */
    protected String searchQuery;
    /**
     * Set by setBrand and read back through getCategoryName, so it scopes both the categories
     * request and the page requests.
     */
    protected String storeCode;
    /**
     * Set true by setCategories, setQuery, setFilter and refresh, and set to the given value by
     * setLoading; setBrand leaves it alone. isProductFilterShown returns it as is.
     */
    protected boolean changed;
    /**
     * Null until a categories request completes through FiltersCallback or setCategories is
     * called.
     */
    protected List<Category> categories;
    /**
     * Category ids; setFilter never adds an id that is already present.
     */
    protected List<String> selectedFilters = new ArrayList<String>();

    @Override
    public void initialize(Context context) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    public ProductCatalog() {
    }

    @Override
    public String getBrandName() {
		// Rebuilt from the active client's base URL on each call, followed by
		// /resources/products/, so switching client changes the result.
		return SmartBipApplication.getActiveClient().getBaseUrl() + "/resources/products/";
    }

    @Override
    public String getSortOrder() {
        return SmartBipApplication.getActiveClient().getBaseUrl() + "/resources/products/t/";
    }

    @Override
    public void setBrand(String brand) {
        this.storeCode = brand;
    }

    @Override
    public void executeRequest(LoggingCallListener l) {
        // This one reference is shared by both callbacks below, so the listener gets onError from
        // either request but onFinish only from the page request.
        WeakReference<LoggingCallListener> listener = new WeakReference<LoggingCallListener>(l);

        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        final FiltersCallback cb = new FiltersCallback(this, listener);
        AbstractCall call = createFilterRequest();
        call.setListener(cb);
        // The categories call is queued before the page call, and neither is run until execute is
        // called on the queue.
        queue.add(call);

        NullSafeCallback pageCall = new NullSafeCallback(this, listener);
        // Always page 0, built from the current filters, code and query.
        call = createPageRequest(0);
        call.setListener(pageCall);

        queue.add(call);
        queue.execute();
    }

    protected CategoriesRequest createFilterRequest() {
        // With no code set (setBrand never called, or called with null) the no-argument
        // CategoriesRequest is used.
        return getCategoryName() != null ?  new CategoriesRequest(getCategoryName()) : new CategoriesRequest();
    }

    @Override
    public void executeRequestAsync(LoggingCallListener l) {
        WeakReference<LoggingCallListener> listener = new WeakReference<LoggingCallListener>(l);

        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        CategoriesRequest call = createFilterRequest();
        // WeakForwardingCallback does not store the categories on the catalog, so on this path
        // getCategories is not updated.
        call.setListener(createForwardingCallback(listener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void executeRequest(Integer page, LoggingCallListener l) {

        WeakReference<LoggingCallListener> listener = new WeakReference<LoggingCallListener>(l);

        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // The page number is passed through as given; no bounds are checked here.
        CategoryProductsRequest call = createPageRequest(page);
        call.setListener(createForwardingCallback(listener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void executeRequest(String categoryId, LoggingCallListener l) {

        WeakReference<LoggingCallListener> listener = new WeakReference<LoggingCallListener>(l);

        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // Only the id is sent; the catalog's filters, code and query play no part in this request.
        final BarcodeProductRequest call = createCategoryRequest(categoryId);
        call.setListener(createForwardingCallback(listener));
        queue.add(call);
        queue.execute();
    }

    protected BarcodeProductRequest createCategoryRequest(String categoryId) {
        return new BarcodeProductRequest(categoryId );
    }

    @Override
    public void setLoading(boolean flag) {
        // Overwrites the flag the other setters raise; for example, setLoading(false) after
        // setQuery makes isProductFilterShown return false.
        changed = flag;
    }

    @Override
    public void setCategories(List<Category> categories) {
        this.categories = categories;
        changed = true;
    }

    protected CategoryProductsRequest createPageRequest(Integer page) {
        // The arguments are the selected ids, the code from setBrand, the query, the page and a
        // fixed 10. Example: after setBrand("A"), setQuery("milk") and selecting category "7",
        // page 2 builds a request with ["7"], "A", "milk", 2 and 10.
        return new CategoryProductsRequest(getSelectedFilters(),
                getCategoryName(),
                getQuery(),
                page,
                10);
    }

    @Override
    public boolean isProductFilterShown() {
        return changed;
    }

    @Override
    public void setQuery(String query) {
        this.searchQuery = query;
        changed = true;
    }

    @Override
    public String getQuery() {
        return searchQuery;
    }

    @Override
    public String getCategoryName() {
        return storeCode;
    }

    @Override
    public boolean applyFilter(Filter filter) {
        if (filter instanceof Category) {

            // Returns true only for a Category whose id is currently selected; any other Filter
            // type gives false.
            if (selectedFilters.contains(filter.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilter(Filter filter) {
        if (filter instanceof Category) {

            // A toggle: selecting the same category twice leaves it unselected. A non-Category
            // filter changes no list but still raises changed.
            if (selectedFilters.contains(filter.getId())) {
                selectedFilters.remove(filter.getId());
            }
            else {
                selectedFilters.add(filter.getId());
            }
        }
        changed = true;
    }

    @Override
    public List<Category> getCategories() {
        return categories;
    }

    private LoggingCallListener createForwardingCallback(WeakReference<LoggingCallListener> listener) {
        // Used for the categories-only request, the page request and the id request; it forwards
        // both onFinish and onError.
        return new WeakForwardingCallback(this, listener);
    }

    @Override
    public void refresh() {
        // Keeps the code from setBrand and the fetched categories, resetting only the selected ids
        // and the query.
        selectedFilters.clear();
        searchQuery = null;
        changed = true;
    }

    public List<String> getSelectedFilters() {
        // Returns the live list, not a copy, so a caller's changes to it show up in later page
        // requests.
        return selectedFilters;
    }
}
