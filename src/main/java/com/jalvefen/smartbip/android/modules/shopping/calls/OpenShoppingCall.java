/*
 * Opens a shopping session for a card code, sending the terminal serial along and masking both
 * values in the request. A customer-validation answer is recognised by the root element name and
 * forwarded with its error message. A terminalOpenShoppingCmd answer stores the customer's first
 * and last name in the preferences.
 */
package com.jalvefen.smartbip.android.modules.shopping.calls;

import com.jalvefen.smartbip.android.SmartBipApplication;

public class OpenShoppingCall extends CartCall {

    public OpenShoppingCall(String code) {
        addParam("terminalSN", SmartBipApplication.getPreferences().getTerminalSN());
        addParam("command", "open");
        addParam("cardcode", code);
        addMaskedKey("terminalSN");
        addMaskedKey("cardcode");
    }

    @Override
    public boolean showMessage(String result) {
        boolean res = false;
        if (super.showMessage(result)) {
            String name = root.getNodeName();
            // The root name is checked before the action, so a validation answer wins whatever its
            // name attribute holds.
            if ("validationCustomerCmdAnswer".equals(name)) {
                String msg = getAttribute(root, "errorMsg", "");
                getCallback().onCustomerValidationError(this, msg);
            } else if ("terminalOpenShoppingCmd".equals(action)) {
                // The parent assigns a new Customer before returning true, so this check passes
                // even when the answer had no customer element.
                if (customer != null) {
                    SmartBipApplication.getPreferences().setUserFirstname(customer.getName());
                    SmartBipApplication.getPreferences().setUserLastname(customer.getSurname());
                }
                res = true;
            } else {
                getCallback().onServerError(this);
            }
        }
        return res;
    }
}
