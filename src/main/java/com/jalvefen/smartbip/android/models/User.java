package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 *         The type User.
 */
public class User extends AbstractModel {

    private static final long serialVersionUID = -1979603979352502114L;
    /**
     * One shared instance for all users. It both parses the birthdate in parseJson and formats it
     * in toJson, so only the day survives a round trip. For example, 1990-05-17 15:30 is written
     * as "1990-05-17" and read back as midnight of that day.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Returns the string value for the name, or null if it is missing or JSON null.
     */
    public static String optStringOrNull(JSONObject obj, String name) {
        // isNull is true both for a missing key and for an explicit JSON null. Without this check,
        // optString would turn a JSON null into the text "null" instead of returning null.
        return obj.isNull(name) ? null : obj.optString(name, null);
    }

    private String id;
    private String retailerId;
    private String username;
    private String firstname;
    private String lastname;
    private String locale;
    private String email;
    private String phone;
    private Date birthdate;
    private String gender;
    private String imageUrl;
    private String attrib1;
    private String password;
    private String favoriteShopId;
    private Address address;
    private boolean accept1;
    private boolean accept2;
    private boolean accept3;
    private boolean signup;
    private List<String> cards;
    private List<Interest> interests;

    /**
     * Gets id.
     * 
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * Sets address.
     * 
     * @param address
     *            the address
     */
    public void setAddress(final Address address) {
        this.address = address;
    }

    /**
     * Sets firstname.
     * 
     * @param firstName
     *            the first name
     */
    public void setFirstname(final String firstName) {
        this.firstname = firstName;
    }

    /**
     * Sets birthdate.
     * 
     * @param birthdate
     *            the birthdate
     */
    public void setBirthdate(final Date birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * Sets cards.
     * 
     * @param cards
     *            the cards
     */
    public void setCards(final List<String> cards) {
        this.cards = cards;
    }

    /**
     * Fills this user from a server object. id and retailerId are required: getString throws
     * JSONException when either is missing. The other strings become null when absent, and the
     * four flags become false. address, cards and interests are always replaced with new objects.
     * A birthdate that is not in yyyy-MM-dd form throws ParseException.
     */
    public void parseJson(final JSONObject json) throws ParseException, JSONException {
        this.id = json.getString("id");
        this.retailerId = json.getString("retailerId");
        this.username = optStringOrNull(json, "username");
        this.firstname = optStringOrNull(json, "firstname");
        this.lastname = optStringOrNull(json, "lastname");
        this.email = optStringOrNull(json, "email");
        this.locale = optStringOrNull(json, "locale");
        this.phone = optStringOrNull(json, "phone");
        this.gender = optStringOrNull(json, "gender");
        this.attrib1 = optStringOrNull(json, "attrib1");
        this.accept1 = json.optBoolean("accept1");
        this.accept2 = json.optBoolean("accept2");
        this.accept3 = json.optBoolean("accept3");
        this.signup = json.optBoolean("signup");
        // When the key is absent, birthdate keeps whatever value it had before this call.
        if (!json.isNull("birthdate")) {
            this.birthdate = dateFormat.parse(json.getString("birthdate"));
        }
        // The address is created even without "address_main". After parsing it is therefore never
        // null, and toJson will always write an address_main object.
        this.address = new Address();
        if (json.has("address_main")) {
            this.address.loadFromJson(json.getJSONObject("address_main"));
        }
        // Card numbers are read from the nested path shopping.cards. Without "shopping" the list
        // is left empty.
        this.cards = new ArrayList<String>();
        if (json.has("shopping")) {
            final JSONArray cards = json.optJSONObject("shopping").optJSONArray("cards");
            for (int i = 0; cards != null && i < cards.length(); i++) {
                this.cards.add(cards.getString(i));
            }
        }
        this.interests = new ArrayList<Interest>();
        if (json.has("interests")) {
            // Interests are read from the nested path interests.interest, and each element goes
            // through Interest.fromJson.
            final JSONArray interests = json.optJSONObject("interests").optJSONArray("interest");
            for (int i = 0; interests != null && i < interests.length(); i++) {
                final Interest interest = new Interest();
                interest.fromJson(interests.getJSONObject(i));
                this.interests.add(interest);
            }
        }
    }

    /**
     * Sets accept 1.
     * 
     * @param accept1
     *            the accept 1
     */
    public void setAccept1(final boolean accept1) {
        this.accept1 = accept1;
    }

    /**
     * Gets retailer id.
     * 
     * @return the retailer id
     */
    public String getRetailerId() {
        return this.retailerId;
    }

    /**
     * Sets lastname.
     * 
     * @param lastname
     *            the lastname
     */
    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    /**
     * Sets accept 2.
     * 
     * @param accept2
     *            the accept 2
     */
    public void setAccept2(final boolean accept2) {
        this.accept2 = accept2;
    }

    /**
     * Gets firstname.
     * 
     * @return the firstname
     */
    public String getFirstname() {
        return this.firstname;
    }

    /**
     * Sets email.
     * 
     * @param email
     *            the email
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * Sets accept 3.
     * 
     * @param accept3
     *            the accept 3
     */
    public void setAccept3(final boolean accept3) {
        this.accept3 = accept3;
    }

    /**
     * Gets lastname.
     * 
     * @return the lastname
     */
    public String getLastname() {
        return this.lastname;
    }

    /**
     * Sets phone.
     * 
     * @param phone
     *            the phone
     */
    public void setPhone(final String phone) {
        this.phone = phone;
    }

    /**
     * Sets signup.
     * 
     * @param signUp
     *            the sign up
     */
    public void setSignup(final boolean signUp) {
        this.signup = signUp;
    }

    /**
     * Gets email.
     * 
     * @return the email
     */
    public String getEmail() {
        return this.email;
    }

    /**
     * Sets favorite shop id.
     * 
     * @param favoriteShopId
     *            the favorite shop id
     */
    public void setFavoriteShopId(final String favoriteShopId) {
        this.favoriteShopId = favoriteShopId;
    }

    /**
     * Gets phone.
     * 
     * @return the phone
     */
    public String getPhone() {
        return this.phone;
    }

    /**
     * Sets gender.
     * 
     * @param gender
     *            the gender
     */
    public void setGender(final String gender) {
        this.gender = gender;
    }

    /**
     * Gets cards.
     * 
     * @return the cards
     */
    public List<String> getCards() {
        return this.cards;
    }

    /**
     * Sets attrib 1.
     * 
     * @param attrib1
     *            the attrib 1
     */
    public void setAttrib1(final String attrib1) {
        this.attrib1 = attrib1;
    }

    /**
     * Gets favorite shop id.
     * 
     * @return the favorite shop id
     */
    public String getFavoriteShopId() {
        return this.favoriteShopId;
    }

    /**
     * Sets password.
     * 
     * @param password
     *            the password
     */
    public void setPassword(final String password) {
        this.password = password;
    }

    /**
     * Gets birthdate.
     * 
     * @return the birthdate
     */
    public Date getBirthdate() {
        return this.birthdate;
    }

    /**
     * Gets gender.
     * 
     * @return the gender
     */
    public String getGender() {
        return this.gender;
    }

    /**
     * Gets address.
     * 
     * @return the address
     */
    public Address getAddress() {
        return this.address;
    }

    /**
     * Gets attrib 1.
     * 
     * @return the attrib 1
     */
    public String getAttrib1() {
        return this.attrib1;
    }

    /**
     * Is accept 1 boolean.
     * 
     * @return the boolean
     */
    public boolean isAccept1() {
        return this.accept1;
    }

    /**
     * Is accept 2 boolean.
     * 
     * @return the boolean
     */
    public boolean isAccept2() {
        return this.accept2;
    }

    /**
     * Is accept 3 boolean.
     * 
     * @return the boolean
     */
    public boolean isAccept3() {
        return this.accept3;
    }

    /**
     * Is sign up boolean.
     * 
     * @return the boolean
     */
    public boolean isSignup() {
        return this.signup;
    }

    /**
     * Gets password.
     * 
     * @return the password
     */
    public String getPassword() {
        return this.password;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // The password is left out here, while every other field, including imageUrl, is listed.
        builder.append("User [id=").append(this.id).append(", retailerId=").append(this.retailerId).append(", username=").append(this.username).append(", firstname=")
        .append(this.firstname).append(", lastname=").append(this.lastname).append(", locale=").append(this.locale).append(", email=").append(this.email).append(", phone=")
        .append(this.phone).append(", birthdate=").append(this.birthdate).append(", favoriteShopId=").append(this.favoriteShopId).append(", gender=").append(this.gender)
        .append(", imageUrl=").append(this.imageUrl).append(", attrib1=").append(this.attrib1).append(", accept1=").append(this.accept1).append(", accept2=").append(this.accept2)
        .append(", accept3=").append(this.accept3).append(", signup=").append(this.signup).append(", cards=").append(this.cards).append(", interests=").append(this.interests)
        .append(", address=").append(this.address).append("]");
        return builder.toString();
    }

    /**
     * To json.
     * 
     * @return the JSON string
     * @throws JSONException
     *             the JSON exception
     */
    public String toJson() throws JSONException {
        // The output includes the password. It leaves out favoriteShopId, imageUrl, signup, cards
        // and interests. A put with a null value leaves the key out, so null fields are absent
        // rather than written as JSON null.
        final JSONObject json = new JSONObject();
        json.put("id", this.id);
        json.put("retailerId", this.retailerId);
        json.put("username", this.username);
        json.put("password", this.password);
        json.put("firstname", this.firstname);
        json.put("lastname", this.lastname);
        json.put("email", this.email);
        json.put("locale", this.locale);
        json.put("phone", this.phone);
        // Written with the shared day-only pattern, matching what parseJson reads.
        json.put("birthdate", this.birthdate != null ? dateFormat.format(this.birthdate) : null);
        json.put("gender", this.gender);
        json.put("attrib1", this.attrib1);
        json.put("accept1", this.accept1);
        json.put("accept2", this.accept2);
        json.put("accept3", this.accept3);
        // Only address, zip, city and county are sent under address_main. Any other Address data
        // is not written.
        if (this.address != null) {
            final JSONObject addressJson = new JSONObject();
            addressJson.put("address", this.address.getAddress());
            addressJson.put("zip", this.address.getZip());
            addressJson.put("city", this.address.getCity());
            addressJson.put("county", this.address.getCounty());
            json.put("address_main", addressJson);
        }
        return json.toString();
    }
}
