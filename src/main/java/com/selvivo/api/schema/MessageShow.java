/*
 * Holds one message with its history and the ids of the next and previous messages, for stepping
 * between neighbouring messages. The no-arg constructor leaves both ids at 0 and the references
 * null; the four-argument constructor sets every field.
 */
package com.selvivo.api.schema;

import com.selvivo.model.Message;

import java.util.List;

public class MessageShow {
  protected Message message;
  protected List<Message> messageHistory;
  protected int nextMessageId;
  protected int previousMessageId;

  public MessageShow() {}

  public MessageShow(Message message, List<Message> messageHistory, int nextMessageId, int previousMessageId) {
    this.message = message;
    this.messageHistory = messageHistory;
    this.nextMessageId = nextMessageId;
    this.previousMessageId = previousMessageId;
  }

  public Message getMessage() {
    return message;
  }

  public List<Message> getMessageHistory() {
    return messageHistory;
  }

  public int getNextMessageId() {
    return nextMessageId;
  }

  public int getPreviousMessageId() {
    return previousMessageId;
  }
}
