/*
 * Enumerates sixteen resource kinds, each tied to the text used for it in XML, such as
 * "UserFollowing" for USER_FOLLOWING. A static map built once from values() converts that text
 * back to a constant, and toString yields the XML text instead of the constant name.
 */
package com.selvivo.api.schema;

import java.util.HashMap;
import java.util.Map;

public enum ResourceType {
  COMMENT("Comment"),
  EVENTRESPONSE("EventResponse"),
  FRIEND("Friend"),
  GROUPREQUEST("GroupRequest"),
  LIST("List"),
  MESSAGE("Message"),
  POLL("Poll"),
  QUESTION("Question"),
  QUIZ("Quiz"),
  QUOTE("Quote"),
  RATING("Rating"),
  RECOMMENDATION("Recommendation"),
  REVIEW("Review"),
  USER("User"),
  USER_FOLLOWING("UserFollowing"),
  WISH_LIST_BOOK("WishListBook");


  private static final Map<String, ResourceType> XML_REPRESENTATION;

  static {
    // Filled after all constants exist, so each key is already set; the sixteen texts are all
    // distinct, so no entry overwrites another.
    XML_REPRESENTATION = new HashMap<>(ResourceType.values().length);
    for (ResourceType resourceType : ResourceType.values()) {
      XML_REPRESENTATION.put(resourceType.xmlRepresentation, resourceType);
    }
  }

  private final String xmlRepresentation;

  ResourceType(String xmlRepresentation) {
    this.xmlRepresentation = xmlRepresentation;
  }

  public String getXmlRepresentation() {
    return xmlRepresentation;
  }

  @Override
  public String toString() {
    return xmlRepresentation;
  }

  public static ResourceType fromXmlRepresentation(String xmlRepresentation) {
    // Exact, case-sensitive match: "WishListBook" gives WISH_LIST_BOOK, while "wishlistbook", null
    // or unknown text gives null.
    return XML_REPRESENTATION.get(xmlRepresentation);
  }
}
