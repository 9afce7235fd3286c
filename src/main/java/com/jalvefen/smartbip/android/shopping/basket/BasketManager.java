/*
 * Keeps the active basket in one BasketState and drives the server calls that change it. Each
 * public operation wraps its listener in a WeakReference and builds a call through a protected
 * factory pair: one method makes the bare call, the other attaches a callback and its error string
 * id. The call is then added to a CallQueue, which is executed, and the callbacks report back to
 * the listener. Setters write straight into the state; setBasket and setTotalQuantity also persist
 * the basket id and total quantity in preferences. reset swaps in a fresh state.
 */
package com.jalvefen.smartbip.android.shopping.basket;

import android.content.Context;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.SecureConnector;
import com.jalvefen.smartbip.android.SmartBipApplication;
import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.payment.call.CheckDeviceCall;
import com.jalvefen.smartbip.android.modules.shopping.CartHandler;
import com.jalvefen.smartbip.android.modules.shopping.calls.AbortCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.CartCallback;
import com.jalvefen.smartbip.android.modules.shopping.calls.DeleteItemCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.OpenShoppingCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.ReviewCall;
import com.jalvefen.smartbip.android.modules.shopping.calls.StoreItemCall;
import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.Customer;
import com.jalvefen.smartbip.android.models.ShoppedItem;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.CallQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Basket manager implementation.
 */

public class BasketManager implements CartHandler {

    private static final String logTag = BasketManager.class.getSimpleName();

    /**
     * Replaced wholesale by reset, so a caller still holding an earlier getBasket() result keeps
     * looking at the old state.
     */
    protected BasketState state = new BasketState(this);

    /**
     * Nothing to prepare: each operation takes its queue from the application or the given
     * connector at call time.
     */
    @Override
    public void initialize(Context context) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void loadBasket(BasketListener aListener) {
        // The weak wrapper means a pending call does not keep the listener alive.
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        queue.add(createFetchCall(listener));
        queue.execute();
    }

    /**
     * Fetch failures report internal_error, unlike the shopping and item errors the other
     * factories set.
     */
    protected AbortCall createFetchCall(WeakReference<BasketListener> aListener) {
        AbortCall call = newFetchCall();
        FetchCallback listener = new FetchCallback(this, aListener, call);
        listener.setErrorCode(StringResourceIds.internal_error);
        call.setListener(listener);
        return call;
    }

    /**
     * Kept apart from createFetchCall so a subclass can supply its own call while keeping the
     * callback wiring.
     */
    protected AbortCall newFetchCall() {
        return new AbortCall();
    }

    /**
     * Order matters: the fresh state comes first, so setBasket(null) and setTotalQuantity(0) write
     * into it and persist basket id 0 and quantity 0. Items start as an empty list; customer,
     * selection, lane and action start as null.
     */
    @Override
    public void reset() {
        state = new BasketState(this);
        setBasket(null);
        setTotalQuantity(0);
    }

    @Override
    public void notifyItemChanged(ShoppedItem selectedItem) {
        // This item is what getBasket().getLastItem() returns afterwards.
        this.state.selectedItem = selectedItem;
    }

    /**
     * Linear scan comparing scan codes with equals; it returns the first match, or null when
     * nothing matches or scanCode is null.
     */
    @Override
    public ShoppedItem findShoppedItem(String scanCode) {
        // Covers a list set to null through setShoppedItems.
        if (this.state.shoppedItems != null) {
            for (ShoppedItem item : state.shoppedItems) {
                if (item.getScanCode().equals(scanCode)) {
                    return item;
                }
            }
        }
        return null;
    }

    @Override
    public void restoreShopping(SecureConnector connector, String customerId, BasketListener aListener) {
        // Queues a ReviewCall on the connector's queue, plus a device check when payments are
        // enabled. The total quantity is restored from preferences before the calls run, and
        // setTotalQuantity writes that same value back.
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        CallQueue queue = connector.getQueue();
        queue.add(createCustomerCall(listener));
        // The device check follows the ReviewCall in the same queue and receives the customerId;
        // it is queued only while the payment service is enabled.
        if (AppRegistry.getSession().getPaymentService().isEnabled()) {
            queue.add(createSearchRequest(customerId));
        }
        // fetching updated quantity from prefs
        setTotalQuantity(SmartBipApplication.getPreferences().getProgrId());

        queue.execute();
    }

    @Override
    public void setBasket(Basket aBasket) {
        this.state.basket = aBasket;
        // A null basket is persisted as id 0.
        SmartBipApplication.getPreferences().setBasketId(aBasket != null ? aBasket.getId() : 0);
    }

    @Override
    public void setCustomer(Customer aCustomer) {
        this.state.customer = aCustomer;
    }

    @Override
    public void setTotalQuantity(int total) {
        this.state.quantity = total;
        // Persisted so restoreShopping can restore it from preferences later.
        SmartBipApplication.getPreferences().setProgrId(total);
    }

    @Override
    public void setShopLane(Integer aMax) {
        // Stored in maxQuantity and read back through BasketState.getId(); null clears it.
        this.state.maxQuantity = aMax;
    }

    @Override
    public void setAction(String anOrderId) {
        // Read back through BasketState.getLastAction().
        this.state.orderId = anOrderId;
    }

    @Override
    public void startShopping(String customerId, BasketListener aListener) {
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        // Clears items, basket and quantity, and persists id 0 and quantity 0, before the basket
        // code (the selected card) is read, even if the request below is never sent.
        reset();
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        // The selected card from preferences is what createBasketCall sends; the customerId
        // argument only feeds the device check.
        String basketId = SmartBipApplication.getPreferences().getSelectedCard();
        // Without a selected card nothing is queued; the listener, if still alive, gets
        // open_shopping_error with a null message.
        if (basketId == null) {
            if (listener.get() != null) {
                listener.get().onError(StringResourceIds.open_shopping_error, null);
            }
        } else {
            queue.add(createBasketCall(basketId, listener));
            // As in restoreShopping, the device check goes after the open call, only when payments
            // are enabled.
            if (AppRegistry.getSession().getPaymentService().isEnabled()) {
                queue.add(createSearchRequest(customerId));
            }
            queue.execute();
        }
    }

    @Override
    public void sendBarcode(String scanCode, String deptCode, int quantity, BasketListener aListener) {
        // Adds quantity units of the scanned item through a StoreItemCall. ItemCallback maps the
        // two special cart outcomes to onCancel and onFailure.
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        queue.add(createItemCall(scanCode, deptCode, quantity, listener));
        queue.execute();
    }

    @Override
    public void removeBarcode(String scanCode, String deptCode, int quantity, BasketListener aListener) {
        // Sends a DeleteItemCall handled by ItemLookupCallback. The local shoppedItems list is not
        // touched here.
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        queue.add(createProductCall(scanCode, deptCode, quantity, listener));
        queue.execute();
    }

    @Override
    public void refresh(String scanCode, String deptCode, int quantity, BasketListener aListener) {
        // queues a delete with a plain callback, then a delete that reports to the listener
        WeakReference<BasketListener> listener = new WeakReference<>(aListener);
        CallQueue queue = SmartBipApplication.getPrimaryClient().getQueue();
        // The first delete gets a bare CartCallback with no listener and no error code set, so
        // only the second delete reaches aListener. Both carry the same scan code, department and
        // quantity.
        DeleteItemCall deleteRequest = createProductRequest(scanCode, deptCode, quantity);
        deleteRequest.setListener(new CartCallback());
        DeleteItemCall deleteCall = createProductCall(scanCode, deptCode, quantity, listener);
        queue.add(deleteRequest);
        queue.add(deleteCall);
        queue.execute();
    }

    /**
     * Failures map to open_shopping_error, and BasketCallback hands this same call back in
     * onResponse.
     */
    protected OpenShoppingCall createBasketCall(String customerId, WeakReference<BasketListener> aListener) {
        OpenShoppingCall call = createBasketRequest(customerId);
        BasketCallback listener = new BasketCallback(this, aListener, call);
        listener.setErrorCode(StringResourceIds.open_shopping_error);
        call.setListener(listener);
        return call;
    }

    protected OpenShoppingCall createBasketRequest(String customerId) {
        return new OpenShoppingCall(customerId);
    }

    /**
     * Used by restoreShopping; shares open_shopping_error with the open-shopping call.
     */
    protected ReviewCall createCustomerCall(WeakReference<BasketListener> aListener) {
        ReviewCall call = newCustomerCall();
        CustomerCallback listener = new CustomerCallback(this, aListener, call);
        listener.setErrorCode(StringResourceIds.open_shopping_error);
        call.setListener(listener);
        return call;
    }

    /**
     * Shared by removeBarcode and refresh; failures, including onItemNotShoppedError, report
     * item_not_found_error.
     */
    protected DeleteItemCall createProductCall(String scanCode, String deptCode, int quantity,
            WeakReference<BasketListener> aListener) {
        DeleteItemCall call = createProductRequest(scanCode, deptCode, quantity);
        ItemLookupCallback listener = new ItemLookupCallback(this, aListener, call);
        listener.setErrorCode(StringResourceIds.item_not_found_error);
        call.setListener(listener);
        return call;
    }

    protected DeleteItemCall createProductRequest(String scanCode, String deptCode,
                                                  int quantity) {
        return new DeleteItemCall(scanCode, deptCode, quantity);
    }

    protected ReviewCall newCustomerCall() {
        return new ReviewCall();
    }

    protected StoreItemCall createItemCall(String scanCode, String deptCode, int quantity,
            WeakReference<BasketListener> aListener) {
        StoreItemCall call = createItemRequest(scanCode, deptCode, quantity);
        ItemCallback listener = new ItemCallback(this, aListener, call);
        // Same error id as deletes; ItemCallback adds onCancel and onFailure for the cart-specific
        // outcomes.
        listener.setErrorCode(StringResourceIds.item_not_found_error);
        call.setListener(listener);
        return call;
    }

    protected StoreItemCall createItemRequest(String scanCode, String deptCode, int quantity) {
        return new StoreItemCall(scanCode, deptCode, quantity);
    }

    /**
     * Built by the current session's payment service; startShopping and restoreShopping call this
     * only while that service is enabled.
     */
    protected CheckDeviceCall createSearchRequest(String customerId) {
        return AppRegistry.getSession().getPaymentService().checkDevice(customerId);
    }

    @Override
    public void setShoppedItem(ShoppedItem shoppedItem) {
        // Replace-or-add by scan code: an existing entry with the same code is removed and the new
        // one appended, so a replaced item moves to the end. Example: [A, B] plus a new A gives
        // [B, A].
        Logger.log(logTag, "add or update shopped item " + shoppedItem);
        ShoppedItem item = findShoppedItem(shoppedItem.getScanCode());
        if (item != null) {
            this.state.shoppedItems.remove(item);
        }
        this.state.shoppedItems.add(shoppedItem);
        Logger.log(logTag, "new shopped item list " + this.state.shoppedItems);
    }

    @Override
    public void setShoppedItem(ShoppedItem shoppedItem, int quantity) {
        // Subtracts quantity from the matching entry's element count. Example: 5 elements minus 2
        // leaves 3, while 2 minus 2 or 2 minus 5 drops the entry. An unknown scan code changes
        // nothing.
        Logger.log(logTag, "remove quantity " + quantity + " from shopped item " + shoppedItem);
        ShoppedItem st = findShoppedItem(shoppedItem.getScanCode());
        if (st != null) {
            if (st.getElementsNumber() <= quantity) {
                this.state.shoppedItems.remove(st);
            } else {
                st.setElementsNumber(st.getElementsNumber() - quantity);
            }
            Logger.log(logTag, "new shopped item list " + this.state.shoppedItems);
        }
    }

    @Override
    public List<ShoppedItem> getShoppedItems() {
        // Read-only view, not a copy: later changes to the state's list show through, and callers
        // cannot add or remove.
        return Collections.unmodifiableList(this.state.shoppedItems);
    }

    @Override
    public void setShoppedItems(ArrayList<ShoppedItem> shoppedItems) {
        // The caller's list itself is adopted, so later outside changes to it change the basket. A
        // null list is accepted, and findShoppedItem tolerates it.
        this.state.shoppedItems = new ArrayList<>();
        this.state.shoppedItems = shoppedItems;
    }

    @Override
    public BasketState getBasket() {
        // Returns the live state object, not the Basket model; reset replaces it rather than
        // clearing it.
        return this.state;
    }

}
