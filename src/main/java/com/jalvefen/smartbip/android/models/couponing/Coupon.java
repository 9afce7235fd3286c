/*
 * Builds a coupon from a JSON object in parseJson, which fills the scalar fields and then hands
 * nested objects to Validity, Issuer, Shop, Requirement, Artwork and Reward. parseJson must run
 * before the artwork and reward getters, since artworks and reward are only assigned there. The
 * icon and image lookups scan the artwork list by name, so an icon can come either from the
 * "artworks" array or from the separate "image_big" key.
 */
package com.jalvefen.smartbip.android.models.couponing;

import com.jalvefen.smartbip.android.models.Validity;
import com.jalvefen.smartbip.android.models.shop.Shop;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type Coupon.
 */
public class Coupon extends AbstractModel {

    private static final long serialVersionUID = -7932256768213144634L;

    private String id;
    private String instanceId;
    private String title;
    private String shortDescription;
    private String description;
    private String brand;
    private Date created;
    private String target;
    private String category;
    private String discount;
    private int available;
    private Validity validity;
    private Issuer issuer;
    private List<Shop> shops;
    private List<Artwork> artworks;
    private Reward reward;
    private List<Requirement> requirements;
    private boolean preferred;

    /**
     * Gets instance id.
     * 
     * @return the instance id
     */
    public String getInstanceId() {
        return this.instanceId;
    }

    public void parseJson(final JSONObject json) throws JSONException {
        // id, instanceId, created, title, description, available and validity are required: a
        // missing key throws JSONException and leaves the later fields unset, while the optString
        // keys fall back to an empty string.
        this.id = json.getString("id");
        this.instanceId = json.getString("instanceId");
        this.created = FormatUtils.parseIso(json.getString("created"));
        this.title = json.getString("title");
        this.shortDescription = json.optString("shortDescription");
        this.description = json.getString("description");
        this.brand = json.optString("brand");
        this.category = json.optString("category");
        this.discount = json.optString("discount");
        this.available = json.getInt("available");
        this.target = json.optString("target");
        this.validity = new Validity();
        this.validity.parseJson(json.getJSONObject("validity"));

        // Issuer and Reward are created even when their JSON object is absent, so callers get an
        // unparsed instance rather than null.
        this.issuer = new Issuer();
        if (json.optJSONObject("issuer") != null) {
            this.issuer.parseJson(json.getJSONObject("issuer"));
        }
        this.shops = new ArrayList<Shop>();
        final JSONArray shops = json.optJSONArray("shops");
        for (int i = 0; shops != null && i < shops.length(); i++) {
            final Shop shop = new Shop();
            shop.loadFromJson(shops.getJSONObject(i));
            this.shops.add(shop);
        }
        this.requirements = new ArrayList<Requirement>();
        final JSONArray requirements = json.optJSONArray("requirements");
        for (int i = 0; requirements != null && i < requirements.length(); i++) {
            final Requirement requiement = new Requirement();
            requiement.parseJson(requirements.getJSONObject(i));
            this.requirements.add(requiement);
        }
        this.artworks = new ArrayList<Artwork>();
        final JSONArray artworks = json.optJSONArray("artworks");
        for (int i = 0; artworks != null && i < artworks.length(); i++) {
            final Artwork artwork = new Artwork();
            artwork.parseJson(artworks.getJSONObject(i));
            this.artworks.add(artwork);
        }
        // Appended after the parsed artworks, so if the "artworks" array already has an entry
        // named "icon", getIconArtwork returns that one and this one is never reached.
        if (json.has("image_big")) {
            final Artwork artwork = new Artwork();
            artwork.setName("icon");
            artwork.setResource(json.getString("image_big"));
            this.artworks.add(artwork);
        }
        this.reward = new Reward();
        if (json.optJSONObject("reward") != null) {
            this.reward.parseJson(json.getJSONObject("reward"));
        }
        this.preferred = json.optBoolean("preferred", false);
    }

    /**
     * Gets title.
     * 
     * @return the title
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Gets description.
     * 
     * @return the description
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Gets icon artwork.
     * 
     * @return the icon artwork
     */
    public Artwork getIconArtwork() {
        // Returns the first artwork whose name equals "icon" ignoring case, or null when none
        // matches; an artwork with a null name in the list would make the comparison throw
        // NullPointerException.
        Artwork result = null;
        for (final Artwork artwork : this.artworks) {
            if (artwork.getName().equalsIgnoreCase("icon")) {
                result = artwork;
                break;
            }
        }
        return result;
    }

    /**
     * Gets image artwork.
     * 
     * @return the image artwork
     */
    public Artwork getImageArtwork() {
        // Same first-match scan as getIconArtwork but for the name "image"; the "image_big" entry
        // is never matched here because it is named "icon".
        Artwork result = null;
        for (final Artwork artwork : this.artworks) {
            if (artwork.getName().equalsIgnoreCase("image")) {
                result = artwork;
                break;
            }
        }
        return result;
    }

    /**
     * Gets reward.
     * 
     * @return the reward
     */
    public Reward getReward() {
        return this.reward;
    }

}
