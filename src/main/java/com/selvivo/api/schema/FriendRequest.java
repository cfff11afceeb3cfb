/*
 * Maps a friend_request XML element onto an id, creation date, sending Actor and message using
 * Simple XML, and can also be built directly through its constructor. strict = false ignores
 * unknown child elements.
 */
package com.selvivo.api.schema;

import com.selvivo.android.schema.Actor;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A friend request.
 */
@Root(name = "friend_request", strict = false)
public class FriendRequest {
  /**
   * Every element here is optional: a missing id stays 0, and a missing date, sender or message
   * stays null.
   */
  @Element(name = "id", required = false)
  protected int id;

  @Element(name = "created_at", required = false)
  protected Date createdAt;

  @Element(name = "from_user", required = false)
  protected Actor fromUser;

  @Element(name = "message", required = false)
  protected String message;

  public FriendRequest() {}

  public FriendRequest(int id, Date createdAt, Actor fromUser, String message) {
    this.id = id;
    this.createdAt = createdAt;
    this.fromUser = fromUser;
    this.message = message;
  }

  public int getId() {
    return id;
  }

  public Date getCreatedAt() {
    return createdAt;
  }

  public Actor getFromUser() {
    return fromUser;
  }

  public String getMessage() {
    return message;
  }
}
