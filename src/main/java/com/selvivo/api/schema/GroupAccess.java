/*
 * Enumerates the four group access levels and ties each to its lowercase XML text. A static map
 * built once from values() turns that text back into a constant, and toString returns the XML text
 * rather than the constant name.
 */
package com.selvivo.api.schema;

import java.util.HashMap;
import java.util.Map;

public enum GroupAccess {

  PUBLIC("public"),
  RESTRICTED("restricted"),
  PRIVATE("private"),
  SECRET("secret");

  private static final Map<String, GroupAccess> XML_REPRESENTATION;

  static {
    // Runs after all constants are constructed, so every xmlRepresentation is already set when the
    // map is filled.
    XML_REPRESENTATION = new HashMap<>(GroupAccess.values().length);
    for (GroupAccess groupAccess : GroupAccess.values()) {
      XML_REPRESENTATION.put(groupAccess.xmlRepresentation, groupAccess);
    }
  }

  private final String xmlRepresentation;

  GroupAccess(String xmlRepresentation) {
    this.xmlRepresentation = xmlRepresentation;
  }

  public String getXmlRepresentation() {
    return xmlRepresentation;
  }

  @Override
  public String toString() {
    return xmlRepresentation;
  }

  public static GroupAccess fromXmlRepresentation(String xmlRepresentation) {
    // Exact, case-sensitive lookup: "secret" gives SECRET, while "Secret", null or any unknown
    // text gives null.
    return XML_REPRESENTATION.get(xmlRepresentation);
  }

}
