/*
 * Builds a customer profile from an XML element in fromXml, reading each child through XmlCall
 * with a default of "it_IT", an empty string or 0, and exposes name and surname, while the other
 * fields are shown only by toString.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;
import it.app3.android.libs.network.calls.XmlCall;

import java.util.Locale;

import org.w3c.dom.Element;

public class Customer extends AbstractModel {

    private static final long serialVersionUID = -6729109594170204082L;

    private Locale locale;
	private String name;
	private String surname;
	private String welcomeMessage;
	private int initialPoints;

    public String getName() {
        return name;
    }

    public void fromXml(Element xml) {
        // The whole text, such as it_IT, is passed as the single language argument of the Locale
        // constructor.
        locale = new Locale(XmlCall.getChildText(xml, "locale", "it_IT"));
        name = XmlCall.getChildText(xml, "name", "");
        surname = XmlCall.getChildText(xml, "surname", "");
        // This tag is capitalised, unlike the other children read here.
        welcomeMessage = XmlCall.getChildText(xml, "WelcomeMessage", "");
        initialPoints = XmlCall.getChildInt(xml, "initialPoints", 0);
    }

    public String getSurname() {
        return surname;
    }

    @Override
    public String toString() {
        return "Customer [locale=" + locale + ", name=" + name + ", surname="
                + surname + ", welcomeMessage=" + welcomeMessage
                + ", initialPoints=" + initialPoints + "]";
    }
}
