/*
 * Holds a recipient Actor, a parent message and a message history as one value. All three are
 * final and set only by the constructor, and the history list is kept as passed, not copied.
 */
package com.selvivo.api.schema;

import com.selvivo.android.schema.Actor;
import com.selvivo.model.Message;

import java.util.List;

public class MessageNew {

  private final Actor toUser;
  private final Message parentMessage;
  private final List<Message> messageHistory;

  public MessageNew(Actor toUser, Message parentMessage, List<Message> messageHistory) {
    this.toUser = toUser;
    this.parentMessage = parentMessage;
    this.messageHistory = messageHistory;
  }

  public Actor getToUser() {
    return toUser;
  }

  public Message getParentMessage() {
    return parentMessage;
  }

  public List<Message> getMessageHistory() {
    return messageHistory;
  }
}
