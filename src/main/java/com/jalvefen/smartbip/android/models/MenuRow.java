/*
 * Holds one menu row: a title, an icon id, a label flag, the action it triggers and a colour flag,
 * all set once by the constructor.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

public class MenuRow extends AbstractModel {

    private static final long serialVersionUID = 1444963176120529836L;

    private String title;
	/**
	 * Boxed Integer, so null is accepted as an icon value.
	 */
	private Integer iconId;
	private boolean isLabel;
    /**
     * Set from the constructor's isPrincipalColor argument; this class has no getter for it.
     */
    private boolean principalColor;
	private MenuAction action;
	
	public MenuRow(String title, Integer iconId, boolean isLabel, MenuAction action, boolean isPrincipalColor) {
		super();
		this.title = title;
		this.iconId = iconId;
		this.isLabel = isLabel;
		this.action = action;
        principalColor = isPrincipalColor;
	}

    public String getTitle() {
		return title;
	}
	
	public Integer getIconId() {
		return iconId;
	}
	
	public boolean isLabel() {
		return isLabel;
	}
	
	public MenuAction getAction() {
		return action;
	}

    /**
     * Actions a menu row can trigger; adding constants at the end keeps the existing ordinals
     * unchanged.
     */
    public enum MenuAction {

        Shopping,
        Payment,
        Settings,
        Home,
        Promotions,
        Advices,
        WhoWeAre,
        Vision,
        Contacts,
        Login,
        Logout,
        Registration,
        Coupons,
        Initiative,
        Shops,
        Flyers,
        Points,
        Shoplist,
        Recipes,
        GrattaEVinci,
        Buongusto,
        Retailers,
        Tour,
        Products,
        User,
        QRcode,
        Comunications,
        Fidelity,
        Bookedlist
    }
}
