/*
 * Holds the signed-in user's id, display name, image URL, encoded id, OAuth token pair and two
 * account flags, exposed only through getters. The public constructor refuses a blank user id,
 * token or secret. The protected one leaves the fields unset and the token null for subclasses to
 * fill.
 */
package com.selvivo.android.schema;

import com.selvivo.util.StringUtils;

public class AuthUser {
  private final OAuthAccessToken accessToken;
  protected String userId;
  protected String name;
  protected String imageUrl;
  protected String aalEncodedId;
  protected boolean accountCreated;
  /**
   * Stays true for objects built with the protected constructor; the public constructor always
   * sets it explicitly.
   */
  protected boolean autoAddFacebookFriends = true;

  /**
   * accessToken is final, so an instance built here always returns null from getAccessToken.
   */
  protected AuthUser() {
    accessToken = null;
  }

  public AuthUser(String userId, String name, String imageUrl, String aalEncodedId, String oauthTokenToken, String oauthTokenSecret, boolean accountCreated, boolean autoAddFacebookFriends) {
    // Only these three values are required; name, imageUrl and aalEncodedId may be blank.
    if(StringUtils.isBlank(userId) || StringUtils.isBlank(oauthTokenToken) || StringUtils.isBlank(oauthTokenSecret)) {
      throw new IllegalArgumentException("One or more required fields are missing");
    }
    this.userId = userId;
    this.name = name;
    this.imageUrl = imageUrl;
    this.aalEncodedId = aalEncodedId;
    this.accessToken = new OAuthAccessToken(oauthTokenToken, oauthTokenSecret);
    this.accountCreated = accountCreated;
    this.autoAddFacebookFriends = autoAddFacebookFriends;
  }

  public String getUserId() {
    return userId;
  }

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getAalEncodedId() {
    return aalEncodedId;
  }

  public OAuthAccessToken getAccessToken() {
    return accessToken;
  }
  
  public boolean getAccountCreated() {
    return accountCreated;
  }
  
  public boolean getAutoAddFacebookFriends() {
    return autoAddFacebookFriends;
  }
  
  /**
   * A plain token and secret pair with no checks of its own.
   */
  public static class OAuthAccessToken {
    private final String token;
    private final String secret;

    public OAuthAccessToken(String token, String secret) {
      this.token = token;
      this.secret = secret;
    }

    public String getToken() {
      return token;
    }

    public String getSecret() {
      return secret;
    }
  }

}
