/*
 * Models one item of a booked list, read from JSON, and computes its total price. loadFromJson
 * reads the raw fields, parses the two UM units and derives a Type from um, averageWeight and
 * amountUm in resolveType. calculateTotalPrice combines that Type with resolveQuantity and an
 * optional edited unit price. Because type is only set by loadFromJson, calculateTotalPrice
 * returns 0 for an item that was never loaded.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.log.Logger;
import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONObject;

public class BookedlistItem extends AbstractModel {

    private static final String logTag = BookedlistItem.class.getSimpleName();

    private static final long serialVersionUID = -8605697331241965871L;

    private String id;
    private String retailerId;
    private String areaId;
    private String storeId;
    private String barcodeType;
    private String barcode;
    private String descriptionShort;
    private String descriptionLong;
    private int amount;
    private UM amountUm;
    private int editableQuantity;

    private String brand;
    private String category;
    private double price;
    private double averageWeight;
    private UM um;
    private Type type;
    private double editablePriceUm;


    private String imageUrl;
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAmountUm(UM amountUm) {
        this.amountUm = amountUm;
    }



    /**
     * Numbers without a default fall back differently: a missing "amount" or "editableQuantity"
     * becomes 0, while a missing "price" becomes NaN.
     */
    public void loadFromJson(JSONObject object) {

        id = object.optString("id");
        retailerId = object.optString("retailerId");
        areaId = object.optString("areaId");
        storeId =  object.optString("storeId");
        barcodeType = object.optString("barcodeType");
        barcode = object.optString("barcode");
        descriptionShort = object.optString("descriptionShort");
        descriptionLong = object.optString("descriptionLong");
        amount = object.optInt("amount");
        editableQuantity = object.optInt("editableQuantity");
        brand = object.optString("brand");
        category = object.optString("category");
        price = object.optDouble("price");
        // A default of 0 means "not edited", which is how calculateTotalPrice treats it.
        editablePriceUm = object.optDouble("editablePriceUm", 0);
        imageUrl = object.optString("imageUrl");
        checked = object.optBoolean("isChecked");

        // Any value other than exactly "PZ" or "KG", including a missing key read as "", throws.
        // The exception is logged and the field keeps its previous value, which is null on a new
        // object.
        try {
            amountUm = UM.valueOf(object.optString("amountUm"));
        } catch (Exception e) {
            Logger.debug(logTag, e);
        }
        try {
            um = UM.valueOf(object.optString("um"));
        } catch (Exception e) {
            Logger.debug(logTag, e);
        }

        // averageWeight, um and amountUm must all be read before resolveType runs, because that
        // method bases its choice on them.
        averageWeight = object.optDouble("averageWeight", 0);

        type = resolveType();
    }

    public String getBarcode() {
        return barcode;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public int getAmount() {
        return amount;
    }

    public String getBrand() {
        return brand;
    }

    public double getPrice() {
        return price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getEditableQuantity() {
        return editableQuantity;
    }

    public UM getAmountUm() {
        return amountUm;
    }

    public UM getUm() {
        return um;
    }

    public double getAverageWeight() {
        return averageWeight;
    }

    public Type getType() {
        return type;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public String getCategory() {
        return category;
    }

    /**
     * The tests are checked in order, so um == PZ wins over everything else. Example: um KG with
     * averageWeight 0.5 gives SECOND. A null um with averageWeight 0 and amountUm KG (or null)
     * falls through to THIRD.
     */
    public Type resolveType() {
        if (um == UM.PZ) {
            return Type.FIRST;
        } else if (averageWeight != 0) {
            return Type.SECOND;
        } else if (amountUm == UM.PZ) {
            return Type.FOURTH;
        } else return Type.THIRD;
    }

    /**
     * The edited unit price replaces price only when it is nonzero and different. Example: type
     * SECOND, price 10, editablePriceUm 0, amount 3, editableQuantity 0 and averageWeight 0.25
     * give 10 × 3 × 0.25 = 7.5. A NaN price gives a NaN total unless an edited price replaces it.
     */
    public double calculateTotalPrice() {
        if (type == null) return 0;

        int actualQuantity = resolveQuantity();
        double priceToUse = price;
        if (editablePriceUm != 0 && editablePriceUm != price) {
            priceToUse = editablePriceUm;
        }

        switch (type) {
            case FIRST:
                return priceToUse * actualQuantity;
            case SECOND:
                return priceToUse * actualQuantity * averageWeight;
            case THIRD:
                return priceToUse * actualQuantity;
            case FOURTH:
            // FOURTH and any other case contribute nothing to the total.
            default:
                return 0;
        }
    }

    /**
     * THIRD always counts as 1, whatever the amount. For the other types, editableQuantity
     * overrides amount unless it is 0 or equal to amount. Example: amount 2 with editableQuantity
     * 5 gives 5.
     */
    public int resolveQuantity() {
        if (type == Type.THIRD) {
            return 1;
        } else if (editableQuantity == 0 || editableQuantity == amount) {
            return amount;
        } else {
            return editableQuantity;
        }
    }

    /**
     * Price calculation type, derived from um, averageWeight and amountUm.
     */
    public enum Type {
        FIRST,
        SECOND,
        THIRD,
        FOURTH
    }

    /**
     * The constant names must match the JSON text exactly for valueOf in loadFromJson.
     */
    public enum UM {
        PZ,
        KG
    }

}
