/*
 * Holds either a friend recommendation or a friend request; isRecommendation tells which field is
 * set, and the other is null. It also carries a mutable StatusNow that records a positive or
 * negative outcome.
 */
package com.selvivo.android.adapter;

import com.selvivo.api.schema.FriendRecommendation;
import com.selvivo.api.schema.FriendRequest;

public class RequestContainer
{
  /**
   * Fixed by the constructor that was called, so it always matches which of the two fields is
   * non-null.
   */
  private final boolean isRecommendation;
  private final FriendRecommendation friendRecommendation;
  private final FriendRequest friendRequest;
  /**
   * Null until setStatusNow records an outcome.
   */
  private StatusNow statusNow = null;

  public RequestContainer(FriendRecommendation friendRecommendation)
  {
    this.isRecommendation = true;
    this.friendRecommendation = friendRecommendation;
    this.friendRequest = null;
  }

  public RequestContainer(FriendRequest friendRequest)
  {
    this.isRecommendation = false;
    this.friendRecommendation = null;
    this.friendRequest = friendRequest;
  }

  public boolean isRecommendation()
  {
    return isRecommendation;
  }

  public FriendRecommendation getFriendRecommendation()
  {
    return friendRecommendation;
  }

  public FriendRequest getFriendRequest()
  {
    return friendRequest;
  }

  public StatusNow getStatusNow()
  {
    return statusNow;
  }

  public void setStatusNow(StatusNow statusNow)
  {
    this.statusNow = statusNow;
  }

  public enum StatusNow
  {
    POSITIVE, NEGATIVE
  }
}
