/*
 * Describes a coupon's reward as a title, a numeric value and a RewardType, filled by parseJson
 * from the coupon's "reward" object.
 */
package com.jalvefen.smartbip.android.models.couponing;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Reward.
 */
public class Reward extends AbstractModel {

    private static final long serialVersionUID = 3708275176267935529L;

    private String couponTitle;
    private double value;
    private RewardType type;

    /**
     * Gets coupon title.
     * 
     * @return the coupon title
     */
    public String getCouponTitle() {
        return this.couponTitle;
    }

    public void parseJson(final JSONObject json) throws JSONException {
        // couponTitle and value are required; getDouble also accepts a numeric string and throws
        // JSONException for anything else.
        this.couponTitle = json.getString("couponTitle");
        this.value = json.getDouble("value");
        // A missing rewardType defaults to VALUE; a present one must match a constant name
        // exactly, so "PERCENTAGE" works but "percentage" makes valueOf throw
        // IllegalArgumentException.
        final String _type = json.optString("rewardType", null);
        if (_type != null) {
            this.type = RewardType.valueOf(_type);
        } else {
            this.type = RewardType.VALUE;
        }
    }

    /**
     * Gets value.
     * 
     * @return the value
     */
    public double getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("Reward [couponTitle=").append(this.couponTitle).append(", value=").append(this.value).append("]");
        return builder.toString();
    }

    /**
     * 
     *         The enum Reward type.
     */
    public enum RewardType {

        /**
         * Value reward type.
         */
        VALUE,

        /**
         * Percentage reward type.
         */
        PERCENTAGE
    }

}
