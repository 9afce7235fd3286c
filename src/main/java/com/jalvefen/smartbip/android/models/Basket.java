/*
 * Holds a snapshot of a shopping basket read from an XML element through the XmlCall child
 * readers. Each child element has a default, so a missing element leaves 0, 0.0 or false rather
 * than failing. Monetary amounts are divided by 100 on load, and the integer state code is mapped
 * onto the State enum. The fields can be set only by loadFromXml and are read through getters.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;
import it.app3.android.libs.network.calls.XmlCall;

import org.w3c.dom.Element;

public class Basket extends AbstractModel {

	private static final long serialVersionUID = 3039323618565558672L;
    // available values: opened, frozen, rescan, closed, stocked.
    private State state;
    private int id;
    private int currentItemsDiscount;
    private int currentItemsPoints;
    private double grossPrice;
    private double netPrice;
    private int shoppedItemsNumber;

    private double actualDiscount;
    private int totalPoints;
    private boolean CPPromoImagesHasPromoImages;
    private int isQueueBustingShop; // Expected int type

    public State getState() {
        return state;
    }

	/**
	 * Replaces every field in a single pass. When the state element is missing it defaults to
	 * Stocked's code 4, and fromValue also maps unknown codes to Stocked, so both cases read as
	 * Stocked.
	 */
	public void loadFromXml(Element element) {
        state = State.fromValue(XmlCall.getChildInt(element, "state", State.Stocked.value));
        id = XmlCall.getChildInt(element, "id", 0);
        currentItemsDiscount = XmlCall.getChildInt(element, "currentItemsDiscount", 0);
        currentItemsPoints = XmlCall.getChildInt(element, "currentItemsPoints", 0);
        // gli importi arrivano in centesimi
        grossPrice = (XmlCall.getDouble(element, "grossPrice", 0.0d)/100);
        // Example: a netPrice element of 1250 becomes 12.5. Integer overflow is not a concern here
        // because the value is read as a double.
        netPrice = (XmlCall.getDouble(element, "netPrice", 0.0d)/100);
        shoppedItemsNumber = XmlCall.getChildInt(element, "shoppedItemsNumber", 0);
        // The discount is also scaled by 100. currentItemsDiscount and both point counts stay as
        // raw integers.
        actualDiscount = (XmlCall.getDouble(element, "BasketActualDiscount", 0.0d)/100);
        totalPoints = XmlCall.getChildInt(element, "BasketTotalPoints", 0);
        CPPromoImagesHasPromoImages = XmlCall.getBoolean(element, "CPPromoImagesHasPromoImages", false);
        // Stored as the raw integer, with 0 when the element is absent. No boolean conversion is
        // applied.
        isQueueBustingShop = XmlCall.getChildInt(element, "isQueueBustingShop", 0);
	}

    public int getId() {
        return id;
    }

    public int getCurrentItemsPoints() {
        return currentItemsPoints;
    }

    public double getGrossPrice() {
        return grossPrice;
    }

    public double getNetPrice() {
        return netPrice;
    }

    public int getShoppedItemsNumber() {
        return shoppedItemsNumber;
    }

    public double getActualDiscount() {
        return actualDiscount;
    }

    @Override
	public String toString() {
		// The labels for actualDiscount and totalPoints repeat their XML element names rather than
		// the field names.
		return "Basket [state=" + state + ", id=" + id
				+ ", currentItemsDiscount=" + currentItemsDiscount
				+ ", currentItemsPoints=" + currentItemsPoints
				+ ", grossPrice=" + grossPrice + ", netPrice=" + netPrice
				+ ", shoppedItemsNumber=" + shoppedItemsNumber
				+ ", BasketActualDiscount=" + actualDiscount
				+ ", BasketTotalPoints=" + totalPoints
				+ ", CPPromoImagesHasPromoImages="
				+ CPPromoImagesHasPromoImages + ", isQueueBustingShop="
				+ isQueueBustingShop + "]";
	}

	/**
	 * Enum for each Basket state.
	 */
	public enum State {
		Open(0),
		Frozen(1),
		Rescanning(2),
		Closed(3),
		Stocked(4);

		/**
		 * The integer code used in the XML. It is package-visible so that loadFromXml can pass
		 * Stocked.value as its default.
		 */
		final int value;

		State(int value) {
			this.value = value;
		}

	    /**
	     * Codes 0 to 4 map to the constants in declaration order. Any other value, including
	     * negative ones, returns Stocked. For example, 7 gives Stocked and 2 gives Rescanning.
	     */
	    static State fromValue(int value) {
	        switch (value) {
	            case 0:
	                return Open;
	            case 1:
	                return Frozen;
	            case 2:
	                return Rescanning;
	            case 3:
	                return Closed;
	            case 4:
	                return Stocked;
	            default:
	                return Stocked;
	        }
	    }
	}

}
