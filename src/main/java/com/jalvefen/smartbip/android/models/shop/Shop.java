/*
 * Holds one shop's data, filled either from a database row by loadFromCursor or from a JSON object
 * by loadFromJson. The two loaders set the same fields but read them differently: the cursor keeps
 * each list as one pipe-separated text column and the address as flat columns, while the JSON
 * holds lists as arrays and the address as a nested object passed to Address. Each loader replaces
 * the four lists and the address with new instances, so earlier contents are dropped. Equality and
 * hash code depend only on id.
 */
package com.jalvefen.smartbip.android.models.shop;

import android.database.Cursor;

import com.jalvefen.smartbip.android.models.Address;

import it.app3.android.libs.domain.models.AbstractModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Shop extends AbstractModel {

	protected static final String TAG = Shop.class.getSimpleName();
	
	private static final long serialVersionUID = -1862278081480204852L;
	
	private String id;
	private String retailerId;
	private String areaId;
	public String name;
	private String category;
	private boolean enabled;
	private String phone;
	private String mail;
	private String notes;
	private String webUrl;
	
	private Address address;
	
	private List<String> departments;
	private List<String> services;
	private List<String> timetables;
	private List<String> openings;
	
	
	public String getId() {
		return id;
	}

	/**
	 * Expects a cursor positioned on a row that has every column named below; latitude and
	 * longitude are read as text and parsed to double.
	 */
	public void loadFromCursor(Cursor c) {
		id = c.getString(c.getColumnIndex("_id"));
		retailerId = c.getString(c.getColumnIndex("retailerId"));
		areaId = c.getString(c.getColumnIndex("areaId"));
		name = c.getString(c.getColumnIndex("name"));
		mail = c.getString(c.getColumnIndex("mail"));
		webUrl = c.getString(c.getColumnIndex("webUrl"));
		category = c.getString(c.getColumnIndex("category"));
		// Stored as an integer flag: only 1 gives true, so 0 or any other value means disabled.
		enabled = c.getInt(c.getColumnIndex("enabled")) == 1;
		phone = c.getString(c.getColumnIndex("phone"));
		notes = c.getString(c.getColumnIndex("notes"));
		
		// list columns are stored as pipe-separated values
		departments = new ArrayList<>();
		String departmentsStr = c.getString(c.getColumnIndex("departments"));
		// split takes a regex, so the pipe must be escaped. An empty column splits into a single
		// empty string, and the check below turns that into an empty list; "a|b" gives [a, b].
		String[] departmentsParts = departmentsStr.split("\\|");
		// The length of the first part is what tells an empty column apart from a one-item list.
		if(departmentsParts != null && departmentsParts.length > 0 && departmentsParts[0].length() > 0) {
			for(int i=0; i<departmentsParts.length;i++) {
				departments.add(departmentsParts[i]);
			}
		}
		
		// services, timetables and openings use the same split-and-skip-empty steps as
		// departments.
		services = new ArrayList<>();
		String servicesStr = c.getString(c.getColumnIndex("services"));
		String[] servicesParts = servicesStr.split("\\|");
		if(servicesParts != null && servicesParts.length > 0 && servicesParts[0].length() > 0) {
			for(int i=0; i<servicesParts.length;i++) {
				services.add(servicesParts[i]);
			}
		}
		
		timetables = new ArrayList<>();
		String timetablesStr = c.getString(c.getColumnIndex("timetables"));
		String[] timetablesParts = timetablesStr.split("\\|");
		if(timetablesParts != null && timetablesParts.length > 0 && timetablesParts[0].length() > 0) {
			for(int i=0; i<timetablesParts.length;i++) {
				timetables.add(timetablesParts[i]);
			}
		}
		
		openings = new ArrayList<>();
		String openingsStr = c.getString(c.getColumnIndex("openings"));
		String[] openingsParts = openingsStr.split("\\|");
		if(openingsParts != null && openingsParts.length > 0 && openingsParts[0].length() > 0) {
			for(int i=0; i<openingsParts.length;i++) {
				openings.add(openingsParts[i]);
			}
		}
		
		// A new Address is built on every load, so no value from a previous address survives.
		address = new Address();
		address.setAddress(c.getString(c.getColumnIndex("address")));
		address.setZip(c.getString(c.getColumnIndex("zip")));
		address.setCity(c.getString(c.getColumnIndex("city")));
		address.setCounty(c.getString(c.getColumnIndex("county")));
		address.setState(c.getString(c.getColumnIndex("state")));
		address.setNation(c.getString(c.getColumnIndex("nation")));
		address.setLatitude(Double.parseDouble(c.getString(c.getColumnIndex("latitude"))));
		address.setLongitude(Double.parseDouble(c.getString(c.getColumnIndex("longitude"))));

	}

	/**
	 * Missing string fields become "", and a missing enabled becomes false. notes and webUrl are
	 * not read here and keep their previous values.
	 */
	public void loadFromJson(JSONObject json) throws JSONException {
		id = json.optString("id");
		retailerId = json.optString("retailerId");
		areaId = json.optString("areaId");
		name = json.optString("name");
		category = json.optString("category");
		enabled = json.optBoolean("enabled");
		// The address is reset even when the key is missing, which leaves an empty Address rather
		// than a stale one or null.
		address = new Address();
		if(json.has("address")) {
			address.loadFromJson(json.getJSONObject("address"));
		}
		phone = json.optString("phone", "");
		mail = json.optString("mail", "");
		
		departments = new ArrayList<>();
		// A key holding JSON null reads back as the string "null" through getString. This check
		// skips it and leaves the list empty, where getJSONArray would throw.
		if(json.has("departments") && !json.getString("departments").equals("null")) {
			JSONArray departmentsArray = json.getJSONArray("departments");
			for(int i=0; i<departmentsArray.length();i++) {
				departments.add(departmentsArray.getString(i));
			}
		}
		services = new ArrayList<>();
		if(json.has("services") && !json.getString("services").equals("null")) {
			JSONArray servicesArray = json.getJSONArray("services");
			for(int i=0; i<servicesArray.length();i++) {
				services.add(servicesArray.getString(i));
			}
		}
		timetables = new ArrayList<>();
		if(json.has("timetables") && !json.getString("timetables").equals("null")) {
			JSONArray timetablesArray = json.getJSONArray("timetables");
			for(int i=0; i<timetablesArray.length();i++) {
				timetables.add(timetablesArray.getString(i));
			}
		}
		openings = new ArrayList<>();
		if(json.has("openings") && !json.getString("openings").equals("null")) {
			JSONArray openingsArray = json.getJSONArray("openings");
			for(int i=0; i<openingsArray.length();i++) {
				openings.add(openingsArray.getString(i));
			}
		}
	}

	public String getRetailerId() {
		return retailerId;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}
	
	@Override
	public boolean equals(Object o) {
		// Two shops are equal only when this one has a non-null id that matches the other's. A
		// shop without an id equals nothing, not even itself.
		return o != null && o instanceof Shop && id != null 
									? id.equals(((Shop) o).getId())
									: false;
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, which stays consistent with equals because such shops never
		// compare equal.
		return id != null ? id.hashCode() : 0;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getPhone() {
		return phone;
	}

	public String getMail() {
		return mail;
	}

	public String getNotes() {
		return notes;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public List<String> getTimetables() {
		return timetables;
	}

	public List<String> getOpenings() {
		return openings;
	}

	public Address getAddress() {
		return address;
	}

	public List<String> getDepartments() {
		return departments;
	}

	public List<String> getServices() {
		return services;
	}

	
}
