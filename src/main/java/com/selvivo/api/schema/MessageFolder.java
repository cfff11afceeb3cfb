/*
 * Groups a paginated list of messages with the Message.Folder they belong to and that folder's
 * display title. The public no-arg constructor leaves all three fields null; the three-argument
 * one sets them.
 */
package com.selvivo.api.schema;

import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.Message;

public class MessageFolder {
  protected Message.Folder folder;
  protected String folderTitle;
  protected Paginated<Message> messages;

  public MessageFolder() {}

  public MessageFolder(Message.Folder folder, String folderTitle, Paginated<Message> messages) {
    this.folder = folder;
    this.folderTitle = folderTitle;
    this.messages = messages;
  }

  public Message.Folder getFolder() {
    return folder;
  }

  public String getFolderTitle() {
    return folderTitle;
  }

  public Paginated<Message> getMessages() {
    return messages;
  }
}
