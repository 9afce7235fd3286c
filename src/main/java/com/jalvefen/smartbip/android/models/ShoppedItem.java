/*
 * Models one purchased line read from XML through three parsers that share the price logic but
 * read different children. fromXml takes the quantity from elementsNumber, while fromXmlWithBonus
 * and fromXmlBasic take it from shoppedItemsNumber. Each parser first calls the ShoppedElement
 * parser for the scan code and reads the quantity before the prices, because line totals are
 * divided by it. A parser does not reset the fields it does not read, so they keep what an earlier
 * call or the constructor left, and calling two parsers on one object mixes their results.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.network.calls.XmlCall;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ShoppedItem extends ShoppedElement {

    private static final long serialVersionUID = 7242222054054405047L;

    private String description;
    private int elementsNumber;

    private String message_PromoDiscount;
    private String message_PromoPoints;

    private double itemNetPrice;
    private double itemGrossPrice;

    private double currentItemsValue;
    private int itemPriceCutBonus;

    private int itemsBonus;
    private int itemsPoints;
    private int itemsAccumulatedPoints;

    public ShoppedItem() {
        super();
    }

    /**
     * Prices passed here are stored as given, without the division by 100 that the parsers apply.
     */
    public ShoppedItem(String scanCode,
                       String description,
                       int elementsNumber,
                       double itemNetPrice,
                       double itemGrossPrice) {
        super(scanCode);
        this.description = description;
        this.elementsNumber = elementsNumber;
        this.itemNetPrice = itemNetPrice;
        this.itemGrossPrice = itemGrossPrice;
    }



    /**
     * Changes only the quantity; the unit prices already derived are not recomputed.
     */
    public void setElementsNumber(int elementsNumber) {
        this.elementsNumber = elementsNumber;
    }

    @Override
    public void fromXml(Element xml) {
        super.fromXml(xml);

        description = XmlCall.getChildText(xml, "description", "");
        // Read before the prices, because the itemsNetPrice and itemsGrossPrice branches divide by
        // this value.
        elementsNumber = XmlCall.getChildInt(xml, "elementsNumber", 0);

        message_PromoDiscount = XmlCall.getChildText(xml, "message_PromoDiscount", "");
        message_PromoPoints = XmlCall.getChildText(xml, "message_PromoPoints", "");

        // prices are divided by 100; a line total is split by the quantity into a unit price
        if (XmlCall.findNode(xml, "itemsNetPrice", Node.ELEMENT_NODE) != null) {
            // For example, itemsNetPrice 1050 with elementsNumber 3 gives 10.5 and then 3.5 per
            // unit. A quantity of 0 sets the price to 0 instead of dividing by zero.
            double net = XmlCall.getDouble(xml,"itemsNetPrice", 0) / 100;
            itemNetPrice = elementsNumber != 0 ? net / elementsNumber : 0 ;

        } else {
            itemNetPrice = XmlCall.getDouble(xml, "itemNetPrice", 0) / 100;
        }


        if (XmlCall.findNode(xml, "itemsGrossPrice", Node.ELEMENT_NODE) != null) {
            double gross = XmlCall.getDouble(xml, "itemsGrossPrice",0) / 100;
            itemGrossPrice = elementsNumber != 0 ? gross / elementsNumber : 0;

        } else {
            itemGrossPrice = XmlCall.getDouble(xml, "itemGrossPrice",0) / 100;
        }

        // An explicit per-unit itemNetPrice or itemGrossPrice overrides the value derived from the
        // line total, so when both children exist the per-unit value wins.
        if (XmlCall.findNode(xml, "itemNetPrice", Node.ELEMENT_NODE) != null) {
            itemNetPrice = XmlCall.getDouble(xml, "itemNetPrice", 0) / 100;
        }
        if (XmlCall.findNode(xml, "itemGrossPrice", Node.ELEMENT_NODE) != null) {
            itemGrossPrice = XmlCall.getDouble(xml, "itemGrossPrice", 0) / 100;
        }

        // Unlike the prices, currentItemsValue is stored without dividing by 100.
        currentItemsValue = XmlCall.getDouble(xml, "currentItemsValue", 0);
        itemPriceCutBonus = XmlCall.getChildInt(xml, "itemPriceCutBonus", 0);
    }

    public String getDescription() {
        return description;
    }

    /**
     * Uses the same price handling as fromXml but has no per-unit override, so itemsNetPrice wins
     * when both children are present. It also reads the bonus and points counters, which fromXml
     * leaves untouched.
     */
    public void fromXmlWithBonus(Element xml) {
        super.fromXml(xml);

        description = XmlCall.getChildText(xml, "description", "");
        elementsNumber = XmlCall.getChildInt(xml, "shoppedItemsNumber", 0);

        message_PromoDiscount = XmlCall.getChildText(xml, "message_PromoDiscount", "");
        message_PromoPoints = XmlCall.getChildText(xml, "message_PromoPoints", "");

        if (XmlCall.findNode(xml, "itemsNetPrice", Node.ELEMENT_NODE) != null) {
            double net = XmlCall.getDouble(xml,"itemsNetPrice", 0) / 100;
            itemNetPrice = elementsNumber != 0 ? net / elementsNumber : 0 ;

        } else {
            itemNetPrice = XmlCall.getDouble(xml, "itemNetPrice", 0) / 100;
        }


        if (XmlCall.findNode(xml, "itemsGrossPrice", Node.ELEMENT_NODE) != null) {
            double gross = XmlCall.getDouble(xml, "itemsGrossPrice",0) / 100;
            itemGrossPrice = elementsNumber != 0 ? gross / elementsNumber : 0;

        } else {
            itemGrossPrice = XmlCall.getDouble(xml, "itemGrossPrice",0) / 100;
        }

        currentItemsValue = XmlCall.getDouble(xml, "currentItemsValue", 0);

        // These three counters are set only by this parser.
        itemsBonus = XmlCall.getChildInt(xml, "itemsBonus", 0);
        itemsPoints = XmlCall.getChildInt(xml, "itemsPoints", 0);
        itemsAccumulatedPoints = XmlCall.getChildInt(xml, "itemsAccumulatedPoints", 0);

        itemPriceCutBonus = XmlCall.getChildInt(xml, "itemPriceCutBonus", 0);
    }

    

    public int getElementsNumber() {
        return elementsNumber;
    }

    /**
     * Reads only the scan code, description, quantity and prices. The messages, currentItemsValue,
     * itemPriceCutBonus and bonus counters keep their earlier values.
     */
    public void fromXmlBasic(Element xml) {
        super.fromXml(xml);

        description = XmlCall.getChildText(xml, "description", "");
        elementsNumber = XmlCall.getChildInt(xml, "shoppedItemsNumber", 0);

        if (XmlCall.findNode(xml, "itemsNetPrice", Node.ELEMENT_NODE) != null) {
            double net = XmlCall.getDouble(xml,"itemsNetPrice", 0) / 100;
            itemNetPrice = elementsNumber != 0 ? net / elementsNumber : 0 ;

        } else {
            itemNetPrice = XmlCall.getDouble(xml, "itemNetPrice", 0) / 100;
        }


        if (XmlCall.findNode(xml, "itemsGrossPrice", Node.ELEMENT_NODE) != null) {
            double gross = XmlCall.getDouble(xml, "itemsGrossPrice",0) / 100;
            itemGrossPrice = elementsNumber != 0 ? gross / elementsNumber : 0;

        } else {
            itemGrossPrice = XmlCall.getDouble(xml, "itemGrossPrice",0) / 100;
        }

        // Only the net price has a per-unit override here; the gross price keeps the value derived
        // above even when an itemGrossPrice child also exists.
        if (XmlCall.findNode(xml, "itemNetPrice", Node.ELEMENT_NODE) != null) {
            itemNetPrice = XmlCall.getDouble(xml, "itemNetPrice", 0) / 100;
        }

    }

    public String getMessagePromoDiscount() {
        return message_PromoDiscount;
    }

    public double getItemNetPrice() {
        return itemNetPrice;
    }

    public double getItemGrossPrice() {
        return itemGrossPrice;
    }

    @Override
    public String toString() {
        return "ShoppedItem [description=" + description + ", elementsNumber="
                + elementsNumber + ", message_PromoDiscount="
                + message_PromoDiscount + ", message_PromoPoints="
                + message_PromoPoints + ", itemNetPrice=" + itemNetPrice
                + ", itemGrossPrice=" + itemGrossPrice + ", currentItemsValue="
                + currentItemsValue + ", itemPriceCutBonus=" + itemPriceCutBonus
                + ", itemsBonus=" + itemsBonus + ", itemsPoints=" + itemsPoints
                + ", itemsAccumulatedPoints=" + itemsAccumulatedPoints + "]";
    }
}
