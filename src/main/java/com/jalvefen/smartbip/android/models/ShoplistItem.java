/*
 * Mutable shopping-list entry. Description, amount and basket state have getters and setters,
 * while id, scancode, amountInCurrentShop and favorite are written nowhere in this class and read
 * only by toString.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

public class ShoplistItem extends AbstractModel {

    private static final long serialVersionUID = 6053936322795151918L;

    private long id;
	private String description;
	private String scancode;
	private int amount;
	private int amountInCurrentShop;
	private boolean inBasket;
	private boolean favorite;

    public String getDescription() {
        return description;
    }

    /**
     * The amount is stored as given; zero and negative values are accepted without checks.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setInBasket(boolean inBasket) {
        this.inBasket = inBasket;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isInBasket() {
        return inBasket;
    }

    @Override
    public String toString() {
        return "ShoplistItem [id=" + id + ", description=" + description
                + ", scancode=" + scancode + ", amount=" + amount
                + ", amountInCurrentShop=" + amountInCurrentShop
                + ", inBasket=" + inBasket + ", favorite=" + favorite + "]";
    }
}
