/*
 * Holds a postal address and its coordinates. loadFromJson fills every field from a JSON object,
 * and the accessors read or replace single values afterwards. String fields go through
 * optNullableString, so a missing key or a JSON null becomes a Java null rather than an empty or
 * "null" string. Coordinates come from optDouble, which yields NaN instead of 0 when the key is
 * missing or not numeric.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import org.json.JSONObject;

public class Address extends AbstractModel {
	
	private static final long serialVersionUID = -2281573211419927468L;

    private String id;
	private String address;
	private String zip;
	private String city;
	private String county;
	private String state;
	private String nation;
	private double latitude;
	private double longitude;
	
	/**
	 * Returns null both when the key is absent and when it maps to JSON null. Any other value
	 * comes back in its string form, so a numeric 42 becomes "42".
	 */
	public static String optNullableString(JSONObject json, String key) {
		if(!json.isNull(key)) {
			return json.optString(key, null);
		} else return null;
	}
	

	public String getAddress() {
		return address;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	/**
	 * Overwrites all nine fields on each call, so values from an earlier load never survive. A
	 * missing latitude or longitude becomes NaN, which callers must check with Double.isNaN rather
	 * than comparing to 0.
	 */
	public void loadFromJson(JSONObject object) {
		id = optNullableString(object, "id");
        address = optNullableString(object, "address");
        zip = optNullableString(object, "zip");
        city = optNullableString(object, "city");
        county = optNullableString(object, "county");
        state = optNullableString(object, "state");
        nation = optNullableString(object,"nation");
        latitude = object.optDouble("latitude");
        longitude = object.optDouble("longitude");

	}

	public String getZip() {
		return zip;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setCounty(String county) {
		this.county = county;
	}


	public double getLongitude() {
		return longitude;
	}
	public void setNation(String nation){
        this.nation = nation;
    }
	
	public String getCounty() {
		return county;
	}
	public String getNation(){
        return nation;
    }
	@Override
	public String toString() {
		// The text includes id, which has no getter and is only visible here.
		return "Address [id=" + id + ", address=" + address + ", zip=" + zip
				+ ", city=" + city + ", county=" + county + ", state=" + state
				+ ", nation=" + nation + ", latitude=" + latitude + ", longitude="
				+ longitude + "]";
	}
}
