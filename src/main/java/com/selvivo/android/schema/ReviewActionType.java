package com.selvivo.android.schema;

import java.util.HashMap;
import java.util.Map;

/**
 * What type of action did the user perform on the review?
 */
public enum ReviewActionType {
	RATING("rating"), ADDED("added");

	/**
	 * Filled from values() when the class loads. Lookups are exact and case-sensitive.
	 */
	private static final Map<String, ReviewActionType> XML_REPRESENTATION = new HashMap<String, ReviewActionType>(
			ReviewActionType.values().length);
	static {
		for (ReviewActionType updateType : ReviewActionType.values()) {
			XML_REPRESENTATION.put(updateType.xmlRepresentation, updateType);
		}
	}

	private final String xmlRepresentation;

	ReviewActionType(String xmlRepresentation) {
		this.xmlRepresentation = xmlRepresentation;
	}

	public String getXmlRepresentation() {
		return xmlRepresentation;
	}

	@Override
	public String toString() {
		return xmlRepresentation;
	}

	/**
	 * Looks the action up in a map of the known values. Any strings that are
	 * not known here map to null.
	 * 
	 * @param string
	 *            XML representation, whether known and supported or not
	 * @return the review action for this string or null if this action is
	 *         unknown.
	 */
	public static ReviewActionType fromXmlRepresentation(String string) {
		return XML_REPRESENTATION.get(string);
	}
}
