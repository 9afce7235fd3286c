/*
 * Removes a quantity of a scanned barcode from the basket. The parent first parses the customer,
 * basket and progress id from the answer. On a deleteItemCmd answer this class reads the returned
 * shopped element, stamps it with the scanned barcode, and hands it to the cart handler with the
 * requested quantity. It then marks the action as a delete and notifies the handler of the change.
 */
package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.models.ShoppedItem;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DeleteItemCall extends CartCall {
    protected ShoppedItem item;
    protected String barcode;
    protected String barcodeType;
    protected int quantity;

    public DeleteItemCall(String barcode, String barcodeType, int quantity) {
        this.barcode = barcode;
        this.barcodeType = barcodeType;
        this.quantity = quantity;

        addParam("command", "delete");
        addParam("barcode", barcode);
        addParam("quantity", Integer.toString(quantity));
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            // A deleteItemCmd answer counts as success even without a shoppedElement; in that case
            // only the handler update is skipped.
            if ("deleteItemCmd".equals(action)) {
                Element shoppedEl = (Element) findNode(root, "shoppedElement", Node.ELEMENT_NODE);
                if (shoppedEl != null) {
                    item = new ShoppedItem();
                    item.fromXmlBasic(shoppedEl);
                    item.setScanCode(barcode);
                    handler.setShoppedItem(item, quantity);
                    handler.setAction("delete");
                    handler.notifyItemChanged(item);
                }
                res = true;
            } else if ("deleteItemNotShoppedCmd".equals(action)) {
                getCallback().onItemNotShoppedError(this);
            } else {
                getCallback().onServerError(this);
            }
        }
        return res;
    }

    public ShoppedItem getItem() {
        return item;
    }
}
