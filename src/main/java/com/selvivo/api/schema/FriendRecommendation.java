package com.selvivo.api.schema;

import com.selvivo.android.schema.Actor;

import java.util.Date;

/**
 * Records one recommendation: its id, when it was created, the Actor who made it and the Actor
 * being recommended. The public no-arg constructor leaves id at 0 and the other fields null; the
 * four-argument constructor sets all of them.
 */
public class FriendRecommendation {
  protected int id;
  protected Date createdAt;
  protected Actor recommenderUser;
  protected Actor recommendedUser;

  public FriendRecommendation() {}

  public FriendRecommendation(int id, Date createdAt, Actor recommenderUser, Actor recommendedUser) {
    this.id = id;
    this.createdAt = createdAt;
    this.recommenderUser = recommenderUser;
    this.recommendedUser = recommendedUser;
  }

  public int getId() {
    return id;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public Actor getRecommenderUser() {
    return recommenderUser;
  }

  public Actor getRecommendedUser() {
    return recommendedUser;
  }
}
