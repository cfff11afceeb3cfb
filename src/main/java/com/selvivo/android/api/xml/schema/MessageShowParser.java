/*
 * Reads a message_show element into a MessageShow: the message itself, the messages under
 * message_history, and the ids of next_message and previous_message. The ids are written into int
 * fields inherited from MessageShow. concrete gathers everything and, on clear, zeroes the ids
 * after taking them.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.IntAssigner;
import com.selvivo.android.api.xml.model.MessageParser;
import com.selvivo.api.schema.MessageShow;
import com.selvivo.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageShowParser extends MessageShow implements Parser<MessageShow> {

  private final MessageParser messageParser;
  private final List<Message> messageHistoryCollector;

  public MessageShowParser(Element rootElement) {
    Element messageShowElement = rootElement.getChild("message_show");
    // This MessageParser is attached to message_show itself, while a second one below reads the
    // message_history entries.
    messageParser = new MessageParser(messageShowElement);

    Element messageHistoryElement = messageShowElement.getChild("message_history");
    MessageParser messageHistoryParser = new MessageParser(messageHistoryElement);
    messageHistoryCollector = ParserUtils.appendArrayListener(messageHistoryParser);

    Element nextMessageElement = messageShowElement.getChild("next_message");
    
    // Only this assigner writes nextMessageId, so without a next_message id the field keeps its
    // prior value, which is 0 at the start and after a clear.
    ParserUtils.appendIntListener(nextMessageElement, "id", false, "next_message/id", new IntAssigner() {
      public void assign(int value) {nextMessageId = value;}});

    Element previousMessageElement = messageShowElement.getChild("previous_message");

    ParserUtils.appendIntListener(previousMessageElement, "id", false, "previous_message/id", new IntAssigner() {
      public void assign(int value) {previousMessageId = value;}});
  }

  @Override
  public MessageShow concrete(boolean clear) {
    // With clear=true the result gets its own copy of the history list; with false it shares the
    // list this parser keeps collecting into.
    List<Message> outMessageHistoryCollector = clear ? new ArrayList<Message>(messageHistoryCollector) : messageHistoryCollector;
    final MessageShow instance = new MessageShow(messageParser.concrete(clear), 
        outMessageHistoryCollector, nextMessageId, previousMessageId);
    // Example: a message with next id 42 and previous id 40 yields an instance holding 42 and 40,
    // after which both fields are 0 for the next message.
    if(clear) {
      previousMessageId = 0; nextMessageId = 0;
    }
    return instance;
  }
}
