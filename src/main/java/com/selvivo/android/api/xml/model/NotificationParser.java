/*
 * Fills the inherited Notification fields from a "notification" child element: typed scalar
 * fields, an actors list built from user elements under actors, the body/html text, a
 * resource_type enum, and id-like strings from the children of group_resource. concrete emits a
 * Notification only when a positive id and body HTML were both parsed, and can reset all state so
 * the same parser serves the next notification.
 */
package com.selvivo.android.api.xml.model;

import android.sax.Element;

import com.selvivo.android.api.xml.ActorParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.schema.Actor;
import com.selvivo.api.schema.ResourceType;
import com.selvivo.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationParser extends Notification implements ParserCollectible<Notification> {
	private final Element notificationElement;
	
	public NotificationParser(Element parent) {
		super();
		
		notificationElement = parent.getChild("notification");
		
		ParserUtils.appendParsers(
				notificationElement,
				this,
				"notification",
				
				new ParserUtils.ParseField("id", ParserUtils.DataType.LONG, true),
				new ParserUtils.ParseField("created_at", ParserUtils.DataType.DATE, true),
				new ParserUtils.ParseField("new", "isUnviewed", ParserUtils.DataType.BOOLEAN, false),
				new ParserUtils.ParseField("group_resource_type", ParserUtils.DataType.STRING, true),
				new ParserUtils.ParseField("url", ParserUtils.DataType.STRING, true)
		);
		
		// One ActorParser on the user children of actors feeds the list that the array listener
		// fills.
		actors = ParserUtils.appendArrayListener(new ActorParser(notificationElement.getChild("actors"), "user"));
		
		Element bodyElement = notificationElement.getChild("body");
		// Only the html child inside body is read, and it fills bodyHtml, one of the two values
		// concrete requires.
		ParserUtils.appendStringListener(bodyElement, "html", true, "body/html",
				new ParserUtils.StringAssigner() {

					@Override
					public void assign(String string) {
						NotificationParser.this.bodyHtml = string;
					}
				}
		);
		
		ParserUtils.appendEnumListener(notificationElement, "resource_type", false, false, "notification",
				
				new ParserUtils.EnumFromXmlRepresentation<ResourceType>() {

					@Override
					public ResourceType fromXmlRepresentation(String string) {
						return ResourceType.fromXmlRepresentation(string);
					}
				},
				
				new ParserUtils.EnumAssigner<ResourceType>() {

					@Override
					public void assign(ResourceType anEnum) {
						NotificationParser.this.resourceType = anEnum;
					}
				});
		
		// Each listener below fires only if its child appears under group_resource; fields for
		// absent children keep their previous value, which is null after a reset.
		Element groupResource = notificationElement.getChild("group_resource");
		
		ParserUtils.appendStringListener(groupResource.getChild("topic"),
				"id", false, "topic/id",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.topicId = string;
					}
				}
		);
		
		// Kept in a local so the user_id and story listeners attach to the same friend element.
		final Element friendElement = groupResource.getChild("friend");
		
		ParserUtils.appendStringListener(friendElement, "user_id", false, "friend/user_id",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.friendUserId = string;
					}
				}
		);
		
		ParserUtils.appendStringListener(friendElement, "story", false, "friend/story",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.friendStory = string;
					}
				}
		);
		
		ParserUtils.appendStringListener(groupResource.getChild("review"),
				"id", false, "review/id",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.reviewId = string;
					}
				}
		);
		
		ParserUtils.appendStringListener(groupResource.getChild("user_following"),
				"follower_id", false, "user_following/follower_id",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.followerId = string;
					}
				}
		);
		
		ParserUtils.appendStringListener(groupResource.getChild("wish_list_book"),
				"user_id", false, "wish_list_book/user_id",
				new ParserUtils.StringAssigner() {
					
					@Override
					public void assign(String string) {
						NotificationParser.this.wishListBookUserId = string;
					}
				}
		);

	}

	public Element getSingleElement() {
		return notificationElement;
	}

	@Override
	public Notification concrete(boolean doClearDataForGc) {
		
		List<Actor> myActors;
		
		// The list is copied because actors is cleared further down; without the copy the returned
		// Notification would hold an emptied list.
		if (doClearDataForGc) {
			myActors = new ArrayList<Actor>(actors);
		} else {
			myActors = actors;
		}
		
		// Example: id 0 (unset or reset) gives null; id 5 with no body html gives null; id 5 with
		// body html gives a Notification.
		Notification ret = (id >= 1 && bodyHtml != null) ? new Notification(
				id,
				createdAt,
				isUnviewed,
				myActors,
				bodyHtml,
				url,
				resourceType,
				groupResourceType,
				topicId,
				friendUserId,
				friendStory, 
				reviewId,
				followerId, 
				wishListBookUserId
		) : null;
		
		// The reset also runs when the result is null, so a rejected partial notification leaves
		// nothing behind for the next one.
		if (doClearDataForGc) {
			id = 0;
			createdAt = null;
			isUnviewed = false;
			actors.clear();
			bodyHtml = null;
			url = null;
			resourceType = null;
			groupResourceType = null;
			topicId = null;
			friendUserId = null;
			friendStory = null;
			reviewId = null;
			followerId = null;
			wishListBookUserId = null;
		}
		
		return ret;
	}

}
