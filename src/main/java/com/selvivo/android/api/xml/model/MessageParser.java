/*
 * Fills the inherited Message fields from one child element of the parent, named "message" by
 * default or by the given name, and turns them into a Message in concrete. Scalar fields and the
 * folder enum are wired through ParserUtils, while two ActorParsers on the same element read
 * from_user and to_user. concrete builds the Message from the current values and both actors, then
 * optionally resets this instance.
 */
package com.selvivo.android.api.xml.model;

import android.sax.Element;

import com.selvivo.android.api.xml.ActorParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.model.Message;

public class MessageParser extends com.selvivo.model.Message implements ParserCollectible<Message> {
	private static final String MESSAGE_NODE = "message";
	private final Element messageElement;

	private final ActorParser fromUserParser;
	private final ActorParser toUserParser;

	public MessageParser(Element parent) {
		this(parent, MESSAGE_NODE);
	}
	
	/**
	 * arg picks which child element to read, but the label given to appendParsers stays
	 * MESSAGE_NODE whatever arg is.
	 */
	public MessageParser(Element parent, String arg) {
		
		messageElement = parent.getChild(arg);
		
		ParserUtils.appendParsers(
				messageElement,
				this,
				MESSAGE_NODE,
				
				new ParserUtils.ParseField("id", true),
				new ParserUtils.ParseField("created_at", true),
				new ParserUtils.ParseField("updated_at", true),
				new ParserUtils.ParseField("read_at", false),
				new ParserUtils.ParseField("parent_message_id", false),
				new ParserUtils.ParseField("subject", true),
				new ParserUtils.ParseField("body", true)
		);
		
		// The folder text goes through Folder.fromXmlRepresentation and is stored in folder by the
		// assigner.
		ParserUtils.appendEnumListener(messageElement, "folder", true, true, "folder",
				
				new ParserUtils.EnumFromXmlRepresentation<com.selvivo.model.Message.Folder>() {

					@Override
					public Folder fromXmlRepresentation(String string) {
						return com.selvivo.model.Message.Folder.fromXmlRepresentation(string);
					}
				},
				
				new ParserUtils.EnumAssigner<com.selvivo.model.Message.Folder>() {

					public void assign(com.selvivo.model.Message.Folder enumValue) {
						folder = enumValue;
					}
				}
		);
		
		fromUserParser = new ActorParser(messageElement, "from_user");
		toUserParser = new ActorParser(messageElement, "to_user");
	}

	public Element getSingleElement() {
		return messageElement;
	}
	
	/**
	 * Unlike the user and notification parsers, this never returns null: a Message is built even
	 * when no id was parsed. Both ActorParsers receive the same flag.
	 */
	public Message concrete(boolean doClearDataForGc) {
		Message ret = new Message(
				id,
				createdAt,
				updatedAt,
				readAt,
				folder,
				parentMessageId,
				subject,
				body,
				fromUserParser.concrete(doClearDataForGc),
				toUserParser.concrete(doClearDataForGc)
		);
		
		// Resets every field so a reused parser carries nothing into the next message; ids go back
		// to 0.
		if (doClearDataForGc) {
			
			id = 0;
			parentMessageId = 0;
			folder = null;
			createdAt = null;
			updatedAt = null;
			readAt = null;
			subject = null;
			body = null;
			fromUser = null;
			toUser = null;
		}
		
		return ret;
	}

}
