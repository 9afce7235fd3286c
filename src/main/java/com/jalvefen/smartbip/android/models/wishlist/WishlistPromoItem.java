/*
 * A product entry from a wishlist or a suggestion, with code, quantity, name, descriptions, image,
 * price, brand and discount fields, each loaded from a cursor row or a JSON object after the base
 * fields. type starts as PROMO and changes only through setType, so an item read back from a
 * cursor is PROMO unless setType is then called.
 */
package com.jalvefen.smartbip.android.models.wishlist;

import android.database.Cursor;

import com.jalvefen.smartbip.android.util.FormatUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WishlistPromoItem extends WishlistBaseItem {
    private static final long serialVersionUID = -2207020592901994959L;
    protected final static String simpleClassName3 = WishlistPromoItem.class.getSimpleName();

    public enum Type {
        SUGGESTION, PROMO
    }

    protected String codePromo;
    protected Integer qty;
    protected String name;
    protected String description;
    protected String longDescription;
    protected String image;
    protected BigDecimal price;
    protected String brand;

    /**
     * Set only by loadFromJson; loadFromCursor does not read it, so it stays null after a cursor
     * load.
     */
    protected Date lastUpdate;

    private String priceUnit;
    private int discountType, discountPercent, discountPoints, nectar;
    private BigDecimal discountEuro;

    protected Type type = Type.PROMO;

    public WishlistPromoItem() {
    }

    @Override
    public void loadFromCursor(Cursor cursor) {
        super.loadFromCursor(cursor);
        name = cursor.getString(cursor.getColumnIndex("name"));
        // getInt returns a primitive that is boxed into qty, so after a cursor load qty is never
        // null.
        qty = cursor.getInt(cursor.getColumnIndex("qty"));
        codePromo = cursor.getString(cursor.getColumnIndex("codePromo"));
        description = cursor.getString(cursor.getColumnIndex("description"));
        longDescription = cursor.getString(cursor.getColumnIndex("longDescription"));
        image = cursor.getString(cursor.getColumnIndex("image"));
        // price and discountEuro are stored as strings and parsed back into BigDecimal.
        price = FormatUtils.parseDecimal(cursor.getString(cursor.getColumnIndex("price")));
        brand = cursor.getString(cursor.getColumnIndex("brand"));
        discountType = cursor.getInt(cursor.getColumnIndex("discountType"));
        priceUnit = cursor.getString(cursor.getColumnIndex("priceUnit"));
        discountPercent = cursor.getInt(cursor.getColumnIndex("discountPercent"));
        discountEuro = FormatUtils.parseDecimal(cursor.getString(cursor.getColumnIndex("discountEuro")));
        discountPoints = cursor.getInt(cursor.getColumnIndex("discountPoints"));
        nectar = cursor.getInt(cursor.getColumnIndex("nectar"));
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    @Override
    public void loadFromJson(JSONObject jsonObj) throws JSONException {
        super.loadFromJson(jsonObj);
        // A missing quantita counts as 1, and the value must be an integer string, because
        // Integer.parseInt throws NumberFormatException for "1.5".
        qty = Integer.parseInt(jsonObj.optString("quantita", "1"));
        // codice_prodotto, nome and last_update are required: getString throws JSONException when
        // any of them is missing, after the base fields and qty have already been set.
        codePromo = jsonObj.getString("codice_prodotto");
        name = jsonObj.getString("nome");
        description = jsonObj.optString("descrizione", null);
        longDescription = jsonObj.optString("descrizione_lunga", null);
        brand = jsonObj.optString("brand", "");
        lastUpdate = FormatUtils.parseDate(jsonObj.getString("last_update"));
        image = jsonObj.optString("immagine", null);
        // A missing price becomes the string of BigDecimal zero, whereas a missing sconto_euro
        // passes null to parseDecimal.
        price = FormatUtils.parseDecimal(jsonObj.optString("prezzo_valore", BigDecimal.ZERO.toString()));
        // The integer discount fields and nectar default to 0, brand and priceUnit to an empty
        // string, and the descriptions and image to null.
        discountType = jsonObj.optInt("tipo_sconto", 0);
        priceUnit = jsonObj.optString("prezzo_unita", "");
        discountPercent = jsonObj.optInt("sconto_percentuale", 0);
        discountEuro = FormatUtils.parseDecimal(jsonObj.optString("sconto_euro", null));
        discountPoints = jsonObj.optInt("sconto_punti", 0);
        nectar = jsonObj.optInt("nectar", 0);
    }

    public Integer getQty() {
        return qty;
    }

    public String getCodePromo() {
        return codePromo;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public String getImage() {
        return image;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getBrand() {
        return brand;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public int getDiscountPercent() {
        return discountPercent;
    }

    public BigDecimal getDiscountEuro() {
        return discountEuro;
    }

    public int getDiscountPoints() {
        return discountPoints;
    }

    public int getNectar() {
        return nectar;
    }

    public Type getType() {
        return type;
    }
}
