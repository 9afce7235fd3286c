/*
 * Parses one page of a coupon listing: total, offset and pageSize are required integers, and each
 * element of the optional "data" array becomes a Coupon through Coupon.parseJson.
 */
package com.jalvefen.smartbip.android.models.couponing;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Coupon header.
 */
public class CouponHeader extends AbstractModel {

    private static final long serialVersionUID = 184736248514765070L;

    private int total;
    private int offset;
    private int pageSize;
    private List<Coupon> coupons;

    /**
     * Gets total.
     * 
     * @return the total
     */
    public int getTotal() {
        return this.total;
    }

    public void parseJson(final JSONObject json) throws JSONException {
        this.total = json.getInt("total");
        this.offset = json.getInt("offset");
        this.pageSize = json.getInt("pageSize");
        // The list is replaced on each parse and stays empty when "data" is missing; if an element
        // fails to parse, the JSONException propagates and coupons holds only the elements before
        // it.
        this.coupons = new ArrayList<Coupon>();
        final JSONArray list = json.optJSONArray("data");
        for (int i = 0; list != null && i < list.length(); i++) {
            final Coupon coupon = new Coupon();
            coupon.parseJson(list.getJSONObject(i));
            this.coupons.add(coupon);
        }
    }

    /**
     * Gets offset.
     * 
     * @return the offset
     */
    public int getOffset() {
        return this.offset;
    }

    /**
     * Gets page size.
     * 
     * @return the page size
     */
    public int getPageSize() {
        return this.pageSize;
    }

    /**
     * Gets coupons.
     * 
     * @return the coupons
     */
    public List<Coupon> getCoupons() {
        return this.coupons;
    }
}
