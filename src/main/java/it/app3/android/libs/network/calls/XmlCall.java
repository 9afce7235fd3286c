/*
 * Parses a text response into a DOM and keeps its document element in root. Static helpers read
 * child element text or attributes with a default. The value helpers return that default when a
 * node is missing or its text does not parse, and the search helpers swallow exceptions and return
 * null.
 */
package it.app3.android.libs.network.calls;

import it.app3.android.log.Logger;
import it.app3.android.libs.network.AbstractCall;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;

public abstract class XmlCall extends AbstractCall {
	private static final String TAG = XmlCall.class.getSimpleName();
	
	protected Element root;

	/**
	 * Reads the text of a child element, not an attribute. The default goes through as text, so a
	 * missing child parses back to the default.
	 */
	static public double getDouble(final Element element, final String name, double defaultValue) {
		try {
			final String string = getChildText(element, name, String.valueOf(defaultValue));
			defaultValue = Double.parseDouble(string);
		} catch (final Exception e) {
		}
	
		return defaultValue;
	}

	/**
	 * Unlike getChildInt, this reads an attribute of the element itself.
	 */
	protected static int getInt(final Element element, final String name, final int defaultValue) {
		final String string = getAttribute(element, name, String.valueOf(defaultValue));
	
		try {
			return Integer.parseInt(string);
		} catch (final Exception e) {
			return defaultValue;
		}
	}

	protected static String getAttribute(final Element element, final String name, final String defaultValue) {
		String value = element.getAttribute(name);
	
		// DOM returns an empty string for an absent attribute, so absent and empty both give the
		// default.
		if (value.equals("")) {
			value = defaultValue;
		}
	
		return value;
	}

	static public Node findNode(final Element tag, final String name, final short type) {
		try {
			if (tag != null) {
				final NodeList elements;
	
				// With a name, getElementsByTagName searches all descendants in document order,
				// not only the children. With a null name only the direct children are scanned,
				// and the first of the given node type is returned.
				if (name != null) {
					elements = tag.getElementsByTagName(name);
				} else {
					elements = tag.getChildNodes();
				}
	
				if (elements.getLength() > 0) {
					for (int i = 0; i < elements.getLength(); i++) {
						final Node test = elements.item(i);
	
						if (test.getNodeType() == type && (name == null || name.equalsIgnoreCase(test.getNodeName()))) {
							return test;
						}
					}
				}
			}
		} catch (final Exception e) {
		}
	
		return null;
	}

	static public boolean getBoolean(final Element element, final String name, boolean defaultValue) {
		try {
			final String string = getChildText(element, name, String.valueOf(defaultValue));
			// parseBoolean yields true only for "true" in any case, so text such as "yes" returns
			// false rather than the default.
			defaultValue = Boolean.parseBoolean(string);
		} catch (final Exception e) {
		}
	
		return defaultValue;
	}

	static public int getChildInt(final Element element, final String name, int defaultValue) {
		try {
			final String string = getChildText(element, name, String.valueOf(defaultValue));
			defaultValue = Integer.parseInt(string);
		} catch (final Exception e) {
		}
	
		return defaultValue;
	}

	static public String getChildText(Element element, final String name, String defaultValue) {
		if (element != null) {
			// Takes the first matching descendant element, then prefers its first text child over
			// a CDATA child. Whitespace ahead of a CDATA section is therefore returned instead of
			// it. CDATASection extends Text, so both casts hold.
			element = (Element) findNode(element, name, Node.ELEMENT_NODE);
	
			if (element != null) {
				final Text textNode = (Text) findNode(element, null, Node.TEXT_NODE);
	
				if (textNode != null) {
					defaultValue = textNode.getNodeValue();
				} else {
					final Text cdataNode = (Text) findNode(element, null, Node.CDATA_SECTION_NODE);
	
					if (cdataNode != null) {
						defaultValue = cdataNode.getNodeValue();
					}
				}
			}
		}
	
		return defaultValue;
	}

	static public Node findNextSibling(final Element element, final String name, final short type) {
		if (element != null) {
			try {
				// Only the immediate sibling is checked, so a whitespace text node between
				// elements makes an element search find nothing. A missing sibling throws inside
				// the try and yields null.
				final Node test = element.getNextSibling();
	
				if (test.getNodeType() == type) {
					if (name == null) {
						return test;
					} else if (name.equalsIgnoreCase(test.getNodeName())) {
						return test;
					}
				}
			} catch (final Exception e) {
			}
		}
	
		return null;
	}

	@Override
	public boolean showMessage(final String text) {
		boolean success = false;
		
		if (text == null) {
			this.post(new XmlNullNotifier(this));
		} else {
			Document document;
			
			try {
				final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				final DocumentBuilder builder = factory.newDocumentBuilder();
				// The text is parsed from its UTF-8 bytes. Any parse failure is logged and returns
				// false, and null text posts XmlNullNotifier instead.
				document = builder.parse(new InputSource((new ByteArrayInputStream(text.getBytes("utf-8")))));
			} catch (Exception e) {
				Logger.logException(TAG, e);
				return success;
			}

			if (document != null) {
				root = document.getDocumentElement();
			}
		
			success = true;
		}
	
		return success;
	}
}
