/*
 * Sends the abort command for the current basket. An abortShoppingCmd answer resets the cart
 * handler and counts as success; a closed-shopping answer or any other answer is reported to the
 * callback as an error.
 */
package com.jalvefen.smartbip.android.modules.shopping.calls;

public class AbortCall extends CartCall {
    public AbortCall() {
        addParam("command", "abort");
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            if ("shoppingClosedException".equals(action)) {
                getCallback().onShoppingClosedError(this);
            } else if ("abortShoppingCmd".equals(action)) {
                handler.reset();
                res = true;
            } else {
                getCallback().onServerError(this);
            }
        }
        return res;
    }
}
