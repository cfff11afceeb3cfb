/*
 * Reads three unviewed or unread counters from a notifications_counts XML element and adds them
 * into one total.
 */
package com.selvivo.api.schema;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "notifications_counts")
public class NotificationsCounts {

  /**
   * Required elements by Simple XML's default, so all three children must be present; volatile
   * makes a write on one thread visible to readers on others.
   */
  @Element(name = "notifications_unviewed_count")
  public volatile int notificationsUnviewedCount;

  @Element(name = "messages_unread_count")
  public volatile int messagesUnreadCount;

  @Element(name = "friend_request_count")
  public volatile int friendRequestCount;

  /**
   * Sums the three counters: for 2 notifications, 3 messages and 1 friend request it returns 6.
   */
  public int getTotalCount() {
    return notificationsUnviewedCount + messagesUnreadCount + friendRequestCount;
  }
}
