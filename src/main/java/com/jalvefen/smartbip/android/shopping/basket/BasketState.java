package com.jalvefen.smartbip.android.shopping.basket;

import com.jalvefen.smartbip.android.models.Basket;
import com.jalvefen.smartbip.android.models.Customer;
import com.jalvefen.smartbip.android.models.ShoppedItem;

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

    /** Selected element. */
    protected ShoppedItem selectedItem;

    /** Maximum quantity. */
    protected Integer maxQuantity;

    /** The order id. */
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
     * @return the order id
     */
    public String getOrderId() {
        return orderId;
    }

    /**
     *
     * @return the selected element
     */
    public ShoppedItem getSelectedItem() {
        // Null until an item is selected.
        return selectedItem;
    }

    /**
     *
     * @return the maximum quantity
     */
    public Integer getMaxQuantity() {
        // Null while no maximum has been set.
        return maxQuantity;
    }

}
