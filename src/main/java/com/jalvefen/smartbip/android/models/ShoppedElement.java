/*
 * Base model for a scanned item keyed by its scan code, which the constructor, the setter or
 * fromXml can set. ShoppedItem extends it and calls this fromXml first in each of its parsers.
 */
package com.jalvefen.smartbip.android.models;

import it.app3.android.libs.domain.models.AbstractModel;
import it.app3.android.libs.network.calls.XmlCall;

import org.w3c.dom.Element;

public class ShoppedElement extends AbstractModel {

    private static final long serialVersionUID = -7688989992725012238L;

    private String scanCode;
	
	public ShoppedElement() {
	}


    public ShoppedElement(String scanCode) {
        this.scanCode = scanCode;
    }

    public String getScanCode() {
        return scanCode;
    }

    public void setScanCode(String scanCode) {
        this.scanCode = scanCode;
    }


    /**
     * Reads the child with an empty-string default, replacing any earlier value.
     */
    public void fromXml(Element xml) {
        scanCode = XmlCall.getChildText(xml, "scanCode", "");
    }

    @Override
    public String toString() {
        return "ShoppedElement [scanCode=" + scanCode + "]";
    }
}
