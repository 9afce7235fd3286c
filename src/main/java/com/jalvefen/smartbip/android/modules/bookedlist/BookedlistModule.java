/*
 * Operations on lists and their items. Each takes a LoggingCallListener as its last parameter and
 * returns nothing. BookedlistService is the implementation that ModuleRegistry hands out.
 */
package com.jalvefen.smartbip.android.modules.bookedlist;

import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;
import com.jalvefen.smartbip.android.modules.ModuleLifecycle;

import it.app3.android.libs.network.LoggingCallListener;

public interface BookedlistModule extends ModuleLifecycle {

    void getBookedlists(Integer providerId, LoggingCallListener callListener);

    /**
     * Searches the products of a shop (BookedlistProductsCall): the typed text, then retailer,
     * area and store, as BookedlistItemFragment passes them.
     */
    void createBookedlist(String title, String retailerId, String storeId, String areaId, LoggingCallListener callListener);

    /**
     * This overload takes a ready Bookedlist, the type CreateBookedlistCall is built from. The
     * other overload takes title and ids one by one.
     */
    void createBookedlist(Bookedlist bookedlist, LoggingCallListener callListener);

    void getBookedlist(Bookedlist bookedlist, LoggingCallListener callListener);

    void getProductByBarcode(String barcode, String barcodeType, LoggingCallListener callListener);

    void addProduct(Bookedlist bookedlist, BookedlistItem bookedlistItem, LoggingCallListener callListener);

    void confirmBookedlist(Bookedlist bookedlist, LoggingCallListener callListener);

    void updateProduct(Bookedlist bookedlist, BookedlistItem bookedlistItem, LoggingCallListener callListener);

    void deleteProduct(Bookedlist bookedlist, BookedlistItem bookedlistItem, LoggingCallListener callListener);

    void updateBookedlist(Bookedlist bookedlist, LoggingCallListener callListener);

    void deleteBookedlist(Bookedlist bookedlist, LoggingCallListener callListener);
}
