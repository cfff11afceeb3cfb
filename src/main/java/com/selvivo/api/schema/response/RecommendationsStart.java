/*
 * Response holder that pairs a StartType with a RecommendationsType and a tag string. StartType
 * converts between its constants and their string forms in both directions.
 */
package com.selvivo.api.schema.response;

import com.selvivo.api.schema.RecommendationsType;

public class RecommendationsStart {

  public enum StartType {
    NO_RECS_ENOUGH_RATINGS("no_recs_enough_ratings"),
    EDIT_FAV_GENRES("edit_fav_genres"),
    RATE_BOOKS("rate_books"),
    RECOMMENDATIONS("recommendations");

    private final String stringRepresentation;

    StartType(String stringRepresentation) {
      this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
      return stringRepresentation;
    }

    /**
     * Scans the four constants comparing exact strings: "rate_books" returns RATE_BOOKS, while
     * null or an unknown string returns null instead of throwing, so callers must check the
     * result.
     */
    public static StartType fromStringRepresentation(String string) {
      for (StartType startType : StartType.values()) {
        if (startType.stringRepresentation.equals(string)) {
          return startType;
        }
      }
      return null;
    }
  }

  protected StartType startType;

  protected RecommendationsType recommendationsType;

  protected String recommendationsTag;

  /**
   * Leaves all three fields null.
   */
  protected RecommendationsStart() {}

  public RecommendationsStart(StartType startType, RecommendationsType recommendationsType,
      String recommendationsTag) {
    this.startType = startType;
    this.recommendationsType = recommendationsType;
    this.recommendationsTag = recommendationsTag;
  }

  public StartType getStartType() {
    return startType;
  }

  public RecommendationsType getRecommendationsType() {
    return recommendationsType;
  }

  public String getRecommendationsTag() {
    return recommendationsTag;
  }
}
