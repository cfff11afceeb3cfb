/*
 * Maps each update kind to the tag name used for it in XML, with a reverse lookup from tag name to
 * constant.
 */
package com.selvivo.android.schema;

import java.util.HashMap;
import java.util.Map;

public enum UpdateType {
	/**
	 * LIKE is written as rating in XML, not as like.
	 */
	BOOK_INSPIRATION("book_inspiration"), COMMENT("comment"), FANSHIP("fanship"), FRIEND("friend"), GROUP_USER(
			"group_user"), LIKE("rating"), READ_STATUS("read_status"), RECOMMENDATION("recommendation"), REVIEW("review"), USER_CHALLENGE(
			"user_challenge"), USER_FOLLOWING("user_following"), USER_QUOTE("user_quote"), USER_STATUS("user_status");

	private static final Map<String, UpdateType> XML_REPRESENTATION = new HashMap<String, UpdateType>(values().length);

	static {
		for (UpdateType updateType : values()) {
			XML_REPRESENTATION.put(updateType.xmlRepresentation, updateType);
		}
	}

	private final String xmlRepresentation;

	private UpdateType(String xmlRepresentation) {
		this.xmlRepresentation = xmlRepresentation;
	}

	public String getXmlRepresentation() {
		return xmlRepresentation;
	}

	/**
	 * Returns the XML name, so string concatenation yields, for example, read_status rather than
	 * READ_STATUS.
	 */
	@Override
	public String toString() {
		return xmlRepresentation;
	}

	/**
	 * Returns null for a name with no constant, including null.
	 */
	public static UpdateType fromXmlRepresentation(String string) {
		return XML_REPRESENTATION.get(string);
	}
}
