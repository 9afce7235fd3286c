/*
 * Fetches the full item list of the basket with the review command. On a reviewShoppingCmd answer
 * it walks every shoppedElement sibling and keeps only those typed ShoppedItem. Each kept element
 * is parsed together with its bonus data, and the resulting list is handed to the cart handler.
 */
package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.models.ShoppedItem;

import it.app3.android.log.Logger;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ReviewCall extends CartCall {
    protected final ArrayList<ShoppedItem> items = new ArrayList<ShoppedItem>();

    public ReviewCall() {
        addParam("command", "review");
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            if ("reviewShoppingCmd".equals(action)) {
                Element itemElement = (Element) findNode(root, "shoppedElement", Node.ELEMENT_NODE);
                while (itemElement != null) {
                    // Elements of another type, or with no type attribute (read as an empty
                    // string), are skipped, but the walk still moves on to the next sibling.
                    if (getAttribute(itemElement, "type", "").equals("ShoppedItem")) {
                        ShoppedItem item = new ShoppedItem();
                        item.fromXmlWithBonus(itemElement);
                        items.add(item);
                    }
                    itemElement = (Element) findNextSibling(itemElement, "shoppedElement", Node.ELEMENT_NODE);
                }

                Logger.log("ReviewCall", "shoppedItemList " + items.toString());
                // When the answer holds no shopped elements, an empty list is still passed, so the
                // handler ends up with no items.
                handler.setShoppedItems(items);
                res = true;
            } else {
                getCallback().onServerError(this);
            }
        }
        return res;
    }
}
