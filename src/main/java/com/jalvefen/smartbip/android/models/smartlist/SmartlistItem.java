/*
 * One entry of a smartlist: a product or category identified by code, with an amount, an optional
 * brand and type, and basket and favorite flags. loadFromJson and toJson carry code, description,
 * amount, brand, type and updated. inBasket and listId never come from JSON and hold only what
 * their setters put there.
 */
package com.jalvefen.smartbip.android.models.smartlist;

import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.log.Logger;
import it.app3.android.libs.domain.models.AbstractModel;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SmartlistItem extends AbstractModel {

	private static final long serialVersionUID = 6053936322795151918L;
	private static final String TAG = SmartlistItem.class.getSimpleName();
	
	private String code;
	private String description;
	private int amount;
	private Date updated;
	
	private boolean favorite;
	private boolean inBasket;
	private Suggestion.SuggestionType type;
	private String brand;
	private String listId;
	
	public SmartlistItem() {
		
	}
	
	/**
	 * Sets only code and updated; all other fields stay at their defaults.
	 */
	public SmartlistItem(String code, Date updated) {
		this.code = code;
		this.updated = updated;
	}
	
	public String getListId() {
		return listId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setType(Suggestion.SuggestionType type) {
		this.type = type;
	}

	public void setListId(String listId) {
		this.listId = listId;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}

	public void loadFromJson(JSONObject json) throws JSONException {
		code = json.optString("code");
		description = json.optString("description");
		// A missing amount becomes 0.
		amount = json.optInt("amount");
		String sUpdated = json.optString("updated");
		updated = sUpdated != null ? FormatUtils.parseIso(sUpdated) : null;
		if(json.has("type")) {
			// The type text is upper-cased first, so "product" and "PRODUCT" both map to PRODUCT,
			// and any other name throws IllegalArgumentException. Without the key, type keeps its
			// previous value.
			type = Suggestion.SuggestionType.valueOf(json.getString("type").toUpperCase());
		}
		brand = json.optString("brand");
	}

	public void setInBasket(boolean inBasket) {
		this.inBasket = inBasket;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getAmount() {
		return amount;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public Date getUpdated() {
		return updated;
	}

	public boolean isFavorite() {
		return favorite;
	}
	
	public boolean isInBasket() {
		return inBasket;
	}

	public Suggestion.SuggestionType getType() {
		return type;
	}

	public String getBrand() {
		return brand;
	}

	/**
	 * brand is written only when non-empty, and type only when set, as the upper-case constant
	 * name that loadFromJson accepts back. amount is always written, 0 included. On a
	 * JSONException the result is null.
	 */
	public JSONObject toJson() {
		JSONObject res = new JSONObject();
		
		try {
			res.put("code", code);
			res.putOpt("description", description);
			res.putOpt("amount", amount);
			if(brand != null && brand.length() > 0) {
				res.putOpt("brand", brand);
			}
			if(type != null) {
				res.putOpt("type", type.name());
			}
			res.putOpt("updated", FormatUtils.formatIso(updated));
		} catch (JSONException e) {
			Logger.error(TAG, e);
			res = null;
		}
		
		return res;
	}

	public boolean isBrandedProduct() {
		// True only for a PRODUCT with a non-empty brand; category entries and unbranded products
		// give false.
		return type != null && type == Suggestion.SuggestionType.PRODUCT && brand != null && brand.length() > 0;
	}
}
