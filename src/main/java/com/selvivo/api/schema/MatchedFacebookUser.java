/*
 * Links a Facebook user to the Actor it matched and the friend status between them. All three
 * fields are set together by the public constructor and exposed through getters; the protected
 * no-arg constructor leaves them null.
 */
package com.selvivo.api.schema;

import com.selvivo.android.schema.Actor;
import com.selvivo.model.FriendStatus;

/**
 * Representation of a FacebookUser that matches a GoodreadsUser.
 */
public class MatchedFacebookUser {

  protected MatchedFacebookUser() {}

  public MatchedFacebookUser(FacebookUser facebookUser, Actor goodreadsUser, FriendStatus friendStatus) {
    this.facebookUser = facebookUser;
    this.goodreadsUser = goodreadsUser;
    this.friendStatus = friendStatus;
  }

  private FacebookUser facebookUser;
  protected Actor goodreadsUser;
  protected FriendStatus friendStatus;

  public FacebookUser getFacebookUser() {
    return facebookUser;
  }

  public Actor getGoodreadsUser() {
    return goodreadsUser;
  }

  public FriendStatus getFriendStatus() {
    return friendStatus;
  }
}
