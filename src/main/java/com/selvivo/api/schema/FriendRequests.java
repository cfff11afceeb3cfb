/*
 * Pairs a paginated list of friend requests with a paginated list of friend recommendations so
 * both travel together as one value. Both references are final, set only by the constructor and
 * stored as given.
 */
package com.selvivo.api.schema;

import com.selvivo.android.util.pagination.Paginated;

public class FriendRequests {

  private final Paginated<FriendRequest> friendRequests;
  private final Paginated<FriendRecommendation> friendRecommendations;

  public FriendRequests(Paginated<FriendRequest> friendRequests,
      Paginated<FriendRecommendation> friendRecommendations) {
    this.friendRequests = friendRequests;
    this.friendRecommendations = friendRecommendations;
  }

  public Paginated<FriendRequest> getFriendRequests() {
    return friendRequests;
  }

  public Paginated<FriendRecommendation> getFriendRecommendations() {
    return friendRecommendations;
  }
}
