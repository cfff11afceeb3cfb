/*
 * Maps each comment target type to its lowercase XML string and back, using a lookup table built
 * once when the enum class loads.
 */
package com.selvivo.android.schema;

import java.util.HashMap;
import java.util.Map;

public enum CommentType {

	RATING("rating"),
	POLL("poll"),
	PHOTO("photo"),
	POLL_VOTE("poll_vote"),
	LIST("list"),
	USER_CHALLENGE("user_challenge"),
	CHAPTER("chapter"),
	BLOG("blog"),
	AUTHOR_BLOG_POST("author_blog_post"),
	SWAP_REQUEST("swap_request"),
	QUIZ("quiz"),
	LIBRARIAN_NOTE("librarian_note"),
	INTERVIEW("interview"),
	TOPIC("topic"),
	REVIEW("review"),
	FANSHIP("fanship"),
	USER_LIST_VOTE("user_list_vote"),
	RECOMMENDATION("recommendation"),
	OWNED_BOOK("owned_book"),
	VIDEO("video"),
	READ_STATUS("read_status"),
	USER_STATUS("user_status"),
	QUESTION_USER_STAT("question_user_stat"),
	QUESTION("question"),
	EVENT_RESPONSE("event_response"),
	USER("user"),
	USER_QUOTE("user_quote"),
	QUIZ_SCORE("quiz_score"),
	GROUP_USER("group_user"),
	FRIEND("friend"),
	USER_FOLLOWING("user_following");

	private final String xmlRepresentation;
	/**
	 * Sized to the number of constants and filled by the static block below, which runs after all
	 * constants exist.
	 */
	private static final Map<String, CommentType> XML_REPRESENTATION =
		new HashMap<String, CommentType>(CommentType.values().length);

	static {
		for (CommentType ct : CommentType.values()) {
			XML_REPRESENTATION.put(ct.getXmlRepresentation(), ct);
		}
	}

	private CommentType(String rep) {
		this.xmlRepresentation = rep;
	}

	public String getXmlRepresentation() {
		return xmlRepresentation;
	}
	
	/**
	 * Overridden so string concatenation and logging show the XML form, for example poll_vote
	 * instead of POLL_VOTE.
	 */
	public String toString() {
		return xmlRepresentation;
	}
	
	/**
	 * Exact, case-sensitive lookup: "review" gives REVIEW, while "Review", an unknown string or
	 * null gives null.
	 */
	public static CommentType fromXmlRepresentation(String val) {
		return XML_REPRESENTATION.get(val);
	}

}
