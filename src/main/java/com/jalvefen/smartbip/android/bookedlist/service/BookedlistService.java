/*
 * Implements the bookedlist module by building one request object per operation and pushing it
 * onto the active client's CallQueue. Every public operation follows the same sequence: wrap the
 * caller's listener in a WeakReference, take the queue from SmartBipApplication's active client,
 * get the call from a protected factory method, attach a CallbackForwarder, then add the call and
 * execute the queue. Because the factory methods are protected, a subclass can substitute call
 * objects without touching that sequence. The service keeps no state of its own.
 */
package com.jalvefen.smartbip.android.bookedlist.service;

import android.content.Context;

import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.modules.bookedlist.BookedlistModule;
import com.jalvefen.smartbip.android.bookedlist.request.AddBookedlistProductCall;
import com.jalvefen.smartbip.android.bookedlist.request.BookedlistProductsCall;
import com.jalvefen.smartbip.android.bookedlist.request.ConfirmBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.CreateBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.DeleteBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.DeleteBookedlistProductCall;
import com.jalvefen.smartbip.android.bookedlist.request.GetBookedlistItemByBarcodeCall;
import com.jalvefen.smartbip.android.bookedlist.request.GetBookedlistsCall;
import com.jalvefen.smartbip.android.bookedlist.request.UpdateBookedlistCall;
import com.jalvefen.smartbip.android.bookedlist.request.UpdateBookedlistProductCall;
import com.jalvefen.smartbip.android.models.Bookedlist;
import com.jalvefen.smartbip.android.models.BookedlistItem;

import it.app3.android.libs.network.CallQueue;
import it.app3.android.libs.network.LoggingCallListener;

import java.lang.ref.WeakReference;

public class BookedlistService implements BookedlistModule {

    /**
     * Every listener given to a call passes through here, so the queued call holds only the
     * forwarder, which holds the caller's listener weakly.
     */
    private LoggingCallListener wrapListener(WeakReference<LoggingCallListener> listener) {
        return new CallbackForwarder(this, listener);
    }

    /**
     * listId is passed on unchanged, and may be null since it is boxed. The second argument is a
     * fixed 1000 for every lookup.
     */
    protected GetBookedlistsCall createLookupCall(Integer listId) {
        return new GetBookedlistsCall(listId, 1000);
    }

    protected CreateBookedlistCall createSaveCall(Bookedlist bookedlist) {
        return new CreateBookedlistCall(bookedlist);
    }

    protected AddBookedlistProductCall createItemAddCall(Bookedlist bookedlist, BookedlistItem item) {
        return new AddBookedlistProductCall(bookedlist, item);
    }

    /**
     * Builds the call queued by getProductByBarcode, passing the list and retailer strings
     * straight through.
     */
    protected GetBookedlistItemByBarcodeCall createRetailerAreasCall(String bookedlist, String retailer) {
        return new GetBookedlistItemByBarcodeCall(bookedlist, retailer);
    }

    /**
     * Used by the four-string createBookedlist overload, with the arguments passed in the same
     * order.
     */
    protected BookedlistProductsCall createProductsCall(String bookedlist, String retailer, String startingDate, String endingDate) {
        return new BookedlistProductsCall(bookedlist, retailer, startingDate, endingDate);
    }

    /**
     * Nothing to prepare, because each operation fetches its queue from the active client at the
     * moment it is called.
     */
    @Override
    public void initialize(Context context) {

    }

    /**
     * Always reports the module as enabled, with no configuration check.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    protected UpdateBookedlistCall createUpdateCall(Bookedlist bookedlist) {
        return new UpdateBookedlistCall(bookedlist);
    }

    protected UpdateBookedlistProductCall createItemUpdateCall(Bookedlist bookedlist, BookedlistItem item) {
        return new UpdateBookedlistProductCall(bookedlist, item);
    }

    protected DeleteBookedlistProductCall createItemRemoveCall(Bookedlist bookedlist, BookedlistItem item) {
        return new DeleteBookedlistProductCall(bookedlist, item);
    }

    protected DeleteBookedlistCall createRemoveCall(Bookedlist bookedlist) {
        return new DeleteBookedlistCall(bookedlist);
    }

    @Override
    public void addProduct(Bookedlist bookedlist, BookedlistItem item, LoggingCallListener listener) {
        // Only this weak reference reaches the call. If the caller has been garbage-collected
        // before the response arrives, the result is dropped rather than delivered.
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        // The queue is looked up on every call rather than cached, so it belongs to whichever
        // client is active at that moment.
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        AddBookedlistProductCall call = createItemAddCall(bookedlist, item);
        // The listener is attached before the call is queued, since execute may start the request
        // right away.
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void confirmBookedlist(Bookedlist bookedlist, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // The confirm request comes from createCloseCall, which is defined at the end of the
        // class.
        ConfirmBookedlistCall call = createCloseCall(bookedlist);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void deleteBookedlist(Bookedlist bookedlist, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        DeleteBookedlistCall call = createRemoveCall(bookedlist);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void createBookedlist(Bookedlist bookedlist, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        CreateBookedlistCall call = createSaveCall(bookedlist);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void updateBookedlist(Bookedlist bookedlist, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        UpdateBookedlistCall call = createUpdateCall(bookedlist);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void updateProduct(Bookedlist bookedlist, BookedlistItem item, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        UpdateBookedlistProductCall call = createItemUpdateCall(bookedlist, item);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void createBookedlist(String bookedlist, String retailer, String startingDate, String endingDate, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // This overload queues a products request built from the four strings, not the save call
        // that the Bookedlist overload uses.
        BookedlistProductsCall call = createProductsCall(bookedlist, retailer, startingDate, endingDate);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void getBookedlists(Integer listId, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        GetBookedlistsCall call = createLookupCall(listId);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void deleteProduct(Bookedlist bookedlist, BookedlistItem item, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        DeleteBookedlistProductCall call = createItemRemoveCall(bookedlist, item);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void getBookedlist(Bookedlist bookedlist, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // Builds its request through createCloseCall, the same factory that confirmBookedlist
        // uses.
        ConfirmBookedlistCall call = createCloseCall(bookedlist);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    @Override
    public void getProductByBarcode(String list, String retailer, LoggingCallListener listener) {
        WeakReference<LoggingCallListener> weakListener = new WeakReference<LoggingCallListener>(listener);
        CallQueue queue = SmartBipApplication.getActiveClient().getQueue();

        // The result reaches the caller through the forwarder's onFinish or onError.
        GetBookedlistItemByBarcodeCall call = createRetailerAreasCall(list, retailer);
        call.setListener(wrapListener(weakListener));
        queue.add(call);
        queue.execute();
    }

    /**
     * Shared by confirmBookedlist and getBookedlist, so overriding it changes the request that
     * both of them send.
     */
    protected ConfirmBookedlistCall createCloseCall(Bookedlist bookedlist) {
        return new ConfirmBookedlistCall(bookedlist);
    }

}
