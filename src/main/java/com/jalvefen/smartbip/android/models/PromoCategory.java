/*
 * Parses a promotion category from JSON keys named in Italian. It then builds the promos list by
 * running Promo.fromJson on each element of the nested array.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromoCategory extends AbstractModel {

    private static final long serialVersionUID = 1625225026109133727L;

    protected static final String TAG = PromoCategory.class.getSimpleName();

    private int id;
    private String name;
    private String color;
    private int total;
    private List<Promo> promos;

    public int getId() {
        return id;
    }


    public void fromJson(JSONObject j) throws JSONException {

        // id, name and color are required and throw JSONException when missing; total falls back
        // to 0.
        id = j.getInt("id");
        name = j.getString("nome_categoria");
        color = j.getString("colore_categoria");
        total = j.optInt("totale", 0);

        promos = new ArrayList<Promo>();
        // optJSONArray returns null when the key is absent or is not an array, which leaves promos
        // empty but not null.
        JSONArray pArray = j.optJSONArray("prodotti");

        if (pArray != null) {
            for (int i = 0; i < pArray.length(); i++) {
                Promo p = new Promo();
                // A JSONException from one promo, such as a missing created key, propagates and
                // stops the loop, with the earlier promos already in the list.
                p.fromJson(pArray.getJSONObject(i));
                promos.add(p);
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public int getTotal() {
        return total;
    }

    public List<Promo> getPromos() {
        return promos;
    }

    @Override
    public String toString() {
        return "PromoCategory [id=" + id + ", name=" + name + ", color=" + color + ", total=" + total + ", promos=" + promos + "]";
    }
}
