/*
 * Adds a quantity of a scanned barcode to the basket and sorts the server answer into outcomes.
 * The parent first parses the shared basket data, and then the action name decides the result. A
 * freeze answer marks the call frozen and succeeds. Known failures go to dedicated callback
 * methods. A storeItemCmd answer parses the shopped element and records the trimmed scan code and
 * the weighting bag count taken from the barcode suffix. It then pushes the item to the cart
 * handler as a store action.
 */
package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.models.ShoppedItem;
import com.jalvefen.smartbip.android.util.BarcodeUtils;

import it.app3.android.libs.network.calls.XmlCall;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StoreItemCall extends CartCall {
    protected ShoppedItem item;
    protected int weightingBagCount;
    /**
     * Set only by a freezeShoppingCmd answer; isFrozen lets callers tell a frozen basket from a
     * normal store, since both return true.
     */
    protected boolean frozen;
    protected String barcode;
    protected String barcodeType;
    protected int quantity;

    public StoreItemCall(String barcode, String barcodeType, int quantity) {
        this.barcode = barcode;
        this.barcodeType = barcodeType;
        this.quantity = quantity;

        addParam("command", "store");
        addParam("barcode", barcode);
        // barcodeType is left out of the request when empty, while barcode and quantity are always
        // sent.
        addParamIfNotEmpty("barcodeType", barcodeType);
        addParam("quantity", Integer.toString(quantity));
    }

    @Override
    public boolean showMessage(String result) {
        boolean res;
        if (!super.showMessage(result)) {
            res = false;
        } else if ("freezeShoppingCmd".equals(action)) {
            frozen = true;
            res = true;
        } else if ("storeItemNotFoundCmd".equals(action)) {
            getCallback().onItemNotFoundError(this);
            res = false;
        }else if ("shoppingClosedException".equals(action)) {
            getCallback().onShoppingClosedError(this);
            res = false;
        } else if ("freezeKO".equals(action)) {
            getCallback().onFreezeError(this);
            res = false;
        } else if ("exception".equals(action)) {
            // For an exception answer, only an exceptionType of alreadyShoppedWeightingBag gets
            // its own callback; a missing param element or any other type falls through to
            // onServerError.
            Element paramEl = (Element)
                    findNode(root, "param", Node.ELEMENT_NODE);
            if (paramEl != null) {
                String exceptionType
                        = XmlCall.getChildText(paramEl, "exceptionType", "");
                if ("alreadyShoppedWeightingBag".equals(exceptionType)) {
                    getCallback().onAlreadyShoppedWeightingBag(this);
                    return false;
                }
            }
            getCallback().onServerError(this);
            res = false;
        } else if (!"storeItemCmd".equals(action)) {
            getCallback().onServerError(this);
            res = false;
        } else {
            Element shoppedEl = (Element) findNode(root, "shoppedElement", Node.ELEMENT_NODE);
            if (shoppedEl != null) {
                item = new ShoppedItem();
                item.fromXml(shoppedEl);
                item.setScanCode(BarcodeUtils.trimCode(barcode, barcodeType));
                weightingBagCount = BarcodeUtils.parseCodeSuffix(barcode, barcodeType);
                handler.setShoppedItem(item);
                handler.setAction("store");
                handler.notifyItemChanged(item);
            }
            res = true;
        }
        return res;
    }

    public ShoppedItem getItem() {
        return item;
    }

    public boolean isFrozen() {
        return frozen;
    }
}
