/*
 * Models one advice item of a shop, of one of four kinds. It is filled from JSON by fromJson,
 * which also builds the nested related advices recursively. Equality and hash code use only the
 * integer id. getTypeLabel turns a kind into display text through Android string resources.
 */
package com.jalvefen.smartbip.android.models.shop;

import android.content.Context;

import com.jalvefen.smartbip.android.StringResourceIds;
import com.jalvefen.smartbip.android.util.FormatUtils;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopAdvice extends AbstractModel {

	public enum Type {
		APPOINTMENT,
		NEWS,
		TIP,
		INITIATIVE
	}

	protected static final String TAG = ShopAdvice.class.getSimpleName();
	
	private static final long serialVersionUID = 5813444149773451053L;
	
	private int id;
	private String title;
	private String thumbUrl;
	private String contentMobile;
	private Date start;
	private Date end;
	private int bannerType;
	private int contentType;
	private int contentId;
	private String subtitle;
	private String content;
	private String imageUrl;
	private List<ShopAdvice> related;
	private Type type;
	
	/**
	 * Only NEWS and APPOINTMENT have a label; TIP and INITIATIVE match no case and give an empty
	 * string. type must not be null, since a switch on a null enum throws NullPointerException.
	 */
	public static String getTypeLabel(Type type, Context context) {
		String res = "";
		
		switch (type) {
			case NEWS:
				res = context.getString(StringResourceIds.shop_advice_type_news);
				break;
			
			case APPOINTMENT:
				res = context.getString(StringResourceIds.shop_advice_type_appointment);
				break;
				
		}
		
		return res;
	}
	
	/**
	 * Parses one advice: its fields by name, the dates as ISO, the type by its constant's name and
	 * the related advices as an array of advices. "id" and "type" are required.
	 */
	public void fromJson(JSONObject j) throws JSONException {
		id = j.getInt("id");
		// valueOf needs the exact constant name, e.g. "NEWS"; any other text, lower case included,
		// throws IllegalArgumentException.
		type = Type.valueOf(j.getString("type"));
		title = j.optString("title");
		subtitle = j.optString("subtitle");
		thumbUrl = j.optString("thumbUrl");
		imageUrl = j.optString("imageUrl");
		content = j.optString("content");
		contentMobile = j.optString("contentMobile");
		// Missing numeric fields become 0.
		bannerType = j.optInt("bannerType");
		contentType = j.optInt("contentType");
		contentId = j.optInt("contentId");
		start = FormatUtils.parseIso(j.optString("start"));
		end = FormatUtils.parseIso(j.optString("end"));
		related = new ArrayList<ShopAdvice>();
		JSONArray items = j.optJSONArray("related");
		// Each related entry goes through fromJson in turn, so nested related lists are parsed to
		// any depth and every entry must carry its own id and type. A missing array leaves related
		// empty rather than null.
		for (int i = 0; items != null && i < items.length(); i++) {
			ShopAdvice item = new ShopAdvice();
			item.fromJson(items.getJSONObject(i));
			related.add(item);
		}
	}

	public Type getType() {
		return type;
	}

	public int getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}

	public String getThumbUrl() {
		return thumbUrl;
	}

	
	public String getContentMobile() {
		return contentMobile;
	}

	
	@Override
	public boolean equals(Object o) {
		// Equal when the other object is a ShopAdvice with the same id; hashCode returns the id
		// itself to stay consistent with this.
		return o instanceof ShopAdvice && ((ShopAdvice) o).getId() == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	public int getBannerType() {
		return bannerType;
	}

	public int getContentType() {
		return contentType;
	}

	public int getContentId() {
		return contentId;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getContent() {
		return content;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public List<ShopAdvice> getRelated() {
		return related;
	}

	@Override
	public String toString() {
		// type, start and end are left out of this text.
		return "ShopAdvice [id=" + id + ", title=" + title + ", thumbUrl="
				+ thumbUrl + ", contentMobile=" + contentMobile
				+ ", bannerType=" + bannerType + ", contentType=" + contentType
				+ ", contentId=" + contentId + ", subtitle=" + subtitle
				+ ", content=" + content + ", imageUrl=" + imageUrl
				+ ", related=" + related + "]";
	}
	
	
	
}
