/*
 * Response holder that bundles a User with three boolean flags and a genres string, all fixed at
 * construction and read through getters.
 */
package com.selvivo.api.schema.response;

import com.selvivo.android.schema.User;

public class CurrentUserData {

  private final User user;
  private final boolean fbCogEnabled;
  private final boolean fbCogStatus;
  private final String adFavoriteGenres;
  private final boolean fbCogReview;

  /**
   * Argument order differs from field order: fbCogReview comes fourth and adFavoriteGenres fifth,
   * so swapping them at a call site will not compile only because the types differ.
   */
  public CurrentUserData(User user, boolean fbCogEnabled, boolean fbCogStatus, boolean fbCogReview,
      String adFavoriteGenres) {
    this.user = user;
    this.fbCogEnabled = fbCogEnabled;
    this.fbCogStatus = fbCogStatus;
    this.adFavoriteGenres = adFavoriteGenres;
    this.fbCogReview = fbCogReview;
  }

  public User getUser() {
    return user;
  }

  public boolean isFbCogEnabled() {
    return fbCogEnabled;
  }

  public boolean isFbCogStatus() {
    return fbCogStatus;
  }

  public boolean isFbCogReview() {
    return fbCogReview;
  }

  public String getAdFavoriteGenres() {
    return adFavoriteGenres;
  }
}
