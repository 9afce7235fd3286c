package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.Customer;
import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * State information for the active basket.
 */

public class BasketState {

    /**
     * The manager that created this state; reset() replaces the whole state object rather than
     * clearing it.
     */
    final BasketManager owner;

    /** The basket. */
    protected Basket basket;

    /** Customer data. */
    protected Customer customer;

    /** The total quantity. */
    protected int quantity;

    /** The item of the last store or delete. */
    protected ShoppedItem selectedItem;

    /** The shop lane. */
    protected Integer maxQuantity;

    /** The last action, "store" or "delete". */
    protected String orderId;

    /** List of shopped items. */
    protected List<ShoppedItem> shoppedItems;

    /**
     *
     * @param anOwner the owner of the state
     */
    public BasketState(BasketManager anOwner) {
        this.owner = anOwner;
        // Starts empty, not null, so lookups and additions work before any items are set.
        this.shoppedItems = new ArrayList<ShoppedItem>();
    }

    /**
     *
     * @return the total quantity
     */
    public int getQuantity() {
        // Total quantity; 0 after reset and restored from preferences when shopping data loads.
        return quantity;
    }

    /**
     *
     * @return the basket
     */
    public Basket getBasket() {
        return basket;
    }

    /**
     *
     * @return the last action
     */
    public String getLastAction() {
        return orderId;
    }

    /**
     *
     * @return the item of the last action
     */
    public ShoppedItem getLastItem() {
        // Null until an item is stored or deleted.
        return selectedItem;
    }

    /**
     *
     * @return the shop lane
     */
    public Integer getId() {
        // Null while no lane has been set.
        return maxQuantity;
    }

    /**
     * The basket counters in one line, items and net price: "3 - 12,50". Empty without a basket.
     */
    public String getCountersText() {
        return basket != null ? basket.getShoppedItemsNumber() + " - " + CurrencyFormatter.createFormat().format(basket.getNetPrice()) : "";
    }

    /**
     * The basket's gross price in cents; its discount is read apart. 0 without a basket.
     */
    public int getTotalInCents() {
        return basket != null ? (int) Math.round(basket.getGrossPrice() * 100) : 0;
    }

}
