/*
 * Two recommendation sources, each tied to a lowercase string form, with a lookup that maps the
 * string back to a constant.
 */
package com.selvivo.api.schema;

public enum RecommendationsType {

  GENRE("genre"),
  SHELF("shelf");

  private final String stringRepresentation;
  RecommendationsType(String stringRepresentation) {
    this.stringRepresentation = stringRepresentation;
  }
  public String getStringRepresentation() {
    return stringRepresentation;
  }
  public static RecommendationsType fromStringRepresentation(String stringRepresentation) {
    // Compares against each constant in turn, case-sensitively: "shelf" gives SHELF, while "Shelf"
    // or null gives null because equals(null) is false.
    return GENRE.stringRepresentation.equals(stringRepresentation) ? GENRE :
        SHELF.stringRepresentation.equals(stringRepresentation) ? SHELF :
            null;
  }

}
