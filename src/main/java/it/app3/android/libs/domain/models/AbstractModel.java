/*
 * Abstract base type with no members beyond its serial version.
 */
package it.app3.android.libs.domain.models;

import java.io.Serializable;

/**
 * Base of the app's models; models travel in bundles and intents and are kept in the store, so
 * they are serializable.
 */
public abstract class AbstractModel implements Serializable {

	/**
	 * A fixed value keeps serialized data matching this class after it is recompiled.
	 */
	private static final long serialVersionUID = 1L;
}
