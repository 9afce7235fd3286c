/*
 * Pairs a dashboard action with an int image resource id; both are fixed in the constructor and
 * have only getters.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

public class DashboardItem extends AbstractModel {

    private static final long serialVersionUID = -254354550524003148L;

    private DashboardAction action;
    private int imageResourceId;

    public DashboardItem(DashboardAction action, int imageResourceId) {
        this.action = action;
        this.imageResourceId = imageResourceId;
    }

    public DashboardAction getAction() {
        return action;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    /**
     * Actions a dashboard entry can trigger; adding new constants at the end keeps the ordinals of
     * the existing ones unchanged.
     */
    public enum DashboardAction {
        SHOPPING,
        PAYMENT,
        LIST,
        PROMO,
        FLYERS,
        SHOPS,
        RECIPES,
        BUONGUSTO,
        GIOCAEVINCI,
        ESERCENTI,
        CHECKIN,
        COUPONS,
        USER,
        PRODUCTS,
        NEWS
    }
}
