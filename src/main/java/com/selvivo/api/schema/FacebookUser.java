/*
 * Holds a Facebook user's id, image URL and name behind read-only getters.
 */
package com.selvivo.api.schema;

/**
 * A Facebook user.
 */
public class FacebookUser {
  protected FacebookUser() {}

  /**
   * Copies the three field references, so toCopy must not be null or a NullPointerException is
   * thrown.
   */
  public FacebookUser(FacebookUser toCopy) {
    this.facebookUserId = toCopy.facebookUserId;
    this.imageUrl = toCopy.imageUrl;
    this.name = toCopy.name;
  }

  protected String facebookUserId;
  protected String imageUrl;
  protected String name;

  public String getFacebookUserId() {
    return facebookUserId;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getName() {
    return name;
  }
}
