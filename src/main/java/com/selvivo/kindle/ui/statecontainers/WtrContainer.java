/*
 * Contract for items that carry the user's rating, a ref token, and a shelf name with its id.
 */
package com.selvivo.kindle.ui.statecontainers;

public interface WtrContainer {
  int getUserRating();

  void setUserRating(int rating);

  String getRefToken();

  void setRefToken(String currentShelf);

  String getShelfName();

  void setShelfName(String shelfName);

  int getShelfNameId();
}
