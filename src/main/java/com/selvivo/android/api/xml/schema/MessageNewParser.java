/*
 * Reads a message_new element into a MessageNew. It uses an ActorParser for to_user, a
 * MessageParser for parent_message, and a list collected from each message under message_history.
 * concrete builds the user and parent message and hands them over with the history list.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ActorParser;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.MessageParser;
import com.selvivo.api.schema.MessageNew;
import com.selvivo.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageNewParser implements Parser<MessageNew> {

  private final MessageParser parentMessageParser;
  private final List<Message> messageHistoryCollector;
  private final ActorParser toUserParser;

  public MessageNewParser(Element rootElement) {
    Element messageNewElement = rootElement.getChild("message_new");
    
    toUserParser = new ActorParser(messageNewElement, "to_user");
   
    parentMessageParser = new MessageParser(messageNewElement, "parent_message");
    
    Element messageHistoryElement = messageNewElement.getChild("message_history");
    MessageParser messageHistoryParser = new MessageParser(messageHistoryElement);
    // The history parser is attached to message_history, and appendArrayListener returns the list
    // that concrete later hands on.
    messageHistoryCollector = ParserUtils.appendArrayListener(messageHistoryParser);
  }

  @Override
  public MessageNew concrete(boolean clear) {
    // With clear=true the result gets its own ArrayList copy of the history, kept apart from the
    // list this parser holds; with false, result and parser share one list.
    List<Message> outMessageHistoryCollector = clear ? new ArrayList<Message>(messageHistoryCollector) : messageHistoryCollector;
    return new MessageNew(toUserParser.concrete(clear), 
        parentMessageParser.concrete(clear), outMessageHistoryCollector);
  }
}
