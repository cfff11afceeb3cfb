/*
 * Reads a message_folder element into a MessageFolder. folder_name becomes a Message.Folder enum
 * value and folder_title a string, and the messages child is paged by a PaginatedParser whose
 * factory builds a MessageParser per message. concrete snapshots the folder fields together with
 * the message page and, when asked, resets them.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.PaginatedParser.ElementParserFactory;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.EnumAssigner;
import com.selvivo.android.api.xml.ParserUtils.EnumFromXmlRepresentation;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.model.MessageParser;
import com.selvivo.api.schema.MessageFolder;
import com.selvivo.model.Message;
import com.selvivo.model.Message.Folder;

public class MessageFolderParser extends MessageFolder implements Parser<MessageFolder> {

  private final PaginatedParser<Message> messagesParser;

  public MessageFolderParser(Element rootElement) {
    Element messageFolderElement = rootElement.getChild("message_folder");

    // The folder_name text is mapped through Message.Folder.fromXmlRepresentation, and the
    // assigner writes the resulting enum into the inherited folder field.
    ParserUtils.appendEnumListener(
        messageFolderElement, "folder_name", true, true, "folder_name", 
        new EnumFromXmlRepresentation<Folder>() {
          public Folder fromXmlRepresentation(String value) {return Message.Folder.fromXmlRepresentation(value);}},
        new EnumAssigner<Folder>() {
          public void assign(Folder value) {folder = value;}});

    ParserUtils.appendParsers(messageFolderElement, this, "message_folder",
        new ParseField("folder_title", true));

    // Uses the factory constructor of PaginatedParser instead of a subclass; each message element
    // gets a fresh MessageParser.
    messagesParser = new PaginatedParser<Message>(messageFolderElement, "messages", new ElementParserFactory<Message>() {
      public ParserCollectible<Message> getParser(Element appendWith) {
        return new MessageParser(appendWith);
      }});
  }

  @Override
  public MessageFolder concrete(boolean clear) {
    // The clear flag is handed on to messagesParser.concrete as well, so the message page and the
    // folder fields follow the same reset request.
    final MessageFolder instance = new MessageFolder(this.folder,
        this.folderTitle, messagesParser.concrete(clear));

    // Fields are cleared only after the instance has captured them.
    if (clear) {
      folder = null; folderTitle = null;
    }

    return instance;
  }

}
