/*
 * Value holder for a selectable category: id, name, whether it is selected and how many
 * recommendations it has. The public constructor sets all four; the protected no-arg constructor
 * leaves the strings null, isSelected false and the count 0.
 */
package com.selvivo.api.schema;

/**
 * A recommendations category that can be selected by the user.
 */
public class RecommendationsCategory {

  protected RecommendationsCategory() {}

  public RecommendationsCategory(String id, String name, boolean isSelected, int recommendationsCount) {
    this.id = id;
    this.name = name;
    this.isSelected = isSelected;
    this.recommendationsCount = recommendationsCount;
  }

  protected String id;
  protected String name;
  protected boolean isSelected;
  protected int recommendationsCount;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public int getRecommendationsCount() {
    return recommendationsCount;
  }
}
