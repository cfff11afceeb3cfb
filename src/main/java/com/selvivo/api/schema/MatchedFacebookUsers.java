/*
 * Carries the list of matched Facebook users together with invite subtext, separate request batch
 * sizes for phone and tablet, and the Facebook user id, access token and expiry. No constructor or
 * setter in this class assigns these fields, so a plain new instance has null references and zero
 * numbers.
 */
package com.selvivo.api.schema;

import java.util.List;

/**
 * Matched Facebook users for the current user.
 */
public class MatchedFacebookUsers {

  protected List<MatchedFacebookUser> matchedFacebookUsers;
  protected String inviteSubtext;
  protected int fbReqBatchSizePhone;
  protected int fbReqBatchSizeTablet;
  protected String facebookUserId;
  protected String facebookAccessToken;
  protected long facebookAccessExpires;

  public List<MatchedFacebookUser> getMatchedFacebookUsers() {
    return matchedFacebookUsers;
  }

  public String getInviteSubtext() {
    return inviteSubtext;
  }

  public int getFbReqBatchSizePhone() {
    return fbReqBatchSizePhone;
  }

  public int getFbReqBatchSizeTablet() {
    return fbReqBatchSizeTablet;
  }

  public String getFacebookUserId() {
    return facebookUserId;
  }

  public String getFacebookAccessToken() {
    return facebookAccessToken;
  }

  public long getFacebookAccessExpires() {
    return facebookAccessExpires;
  }

}
