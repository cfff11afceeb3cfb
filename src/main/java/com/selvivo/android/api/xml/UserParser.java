/*
 * Fills the inherited User fields of this object from a "user" child element as a SAX document
 * streams past, then hands out a standalone copy. The constructor attaches every listener to that
 * one element: scalar fields through ParserUtils.appendParsers, an id attribute listener, a
 * friend_status enum listener, and nested listeners for shelves, updates, statuses and favorite
 * authors, each told one level more depth through maxDepth + 1. All listeners write into this same
 * instance, so it has to be built before parsing starts and read through concrete only after the
 * element has been parsed.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.StartElementListener;

import com.selvivo.android.schema.Author;
import com.selvivo.android.schema.Update;
import com.selvivo.android.schema.User;
import com.selvivo.android.schema.UserShelf;
import com.selvivo.android.schema.UserStatus;
import com.selvivo.util.StringUtils;

import org.xml.sax.Attributes;

public class UserParser extends User implements ParserCollectible<User> {

	/**
	 * The element every listener hangs on; getSingleElement returns it so a collection parser can
	 * register per-item listeners on the same node.
	 */
	private final Element userElement;
	
	public UserParser(Element parent, int maxDepth) {
		super();
		
		userElement = parent.getChild("user");
		
		// Steal the id from the "id" attribute as well as the element body
		
        userElement.setStartElementListener(new StartElementListener(){
			// Runs at the user start tag, before any child body is read; when the tag has no id
			// attribute, id is left alone so an id child element can still supply it.
			public void start(Attributes attrs) {
		        String idAsAttribute = attrs.getValue("id");
		        if (idAsAttribute != null) {
		        	id = idAsAttribute;
		        }
			}
		});
        
		ParserUtils.appendParsers(
				userElement,
				this,
				"user",
				
				new ParserUtils.ParseField("id", ParserUtils.DataType.STRING, true),
				new ParserUtils.ParseField("name", ParserUtils.DataType.STRING, true),
				new ParserUtils.ParseField("image_url", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("link", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("gender", ParserUtils.DataType.STRING, false)
		);
		
		// Two-name entries send a tag to a differently named property, so the "private" tag lands
		// in isPrivate and the "friend" tag lands in isFriend.
		ParserUtils.appendParsers(
				userElement,
				this,
				"user",
				
				new ParserUtils.ParseField("private", "isPrivate", ParserUtils.DataType.BOOLEAN, false),
				new ParserUtils.ParseField("user_name", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("joined", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("last_active", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("updates_rss_url", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("reviews_rss_url", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("small_image_url", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("age", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("location", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("website", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("about", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("interests", ParserUtils.DataType.STRING, false),
				new ParserUtils.ParseField("friends_count", ParserUtils.DataType.INT, true),
				new ParserUtils.ParseField("reviews_count", ParserUtils.DataType.INT, true),
				new ParserUtils.ParseField("groups_count", ParserUtils.DataType.INT, true),
				new ParserUtils.ParseField("friend", "isFriend", ParserUtils.DataType.BOOLEAN, false)
		);
		
		// The friend_status text is turned into a FriendStatus by its fromXmlRepresentation and
		// stored in friendStatus through the assigner.
		ParserUtils.appendEnumListener(userElement, "friend_status", false, true, "friend_status",
				
				new ParserUtils.EnumFromXmlRepresentation<FriendStatus>() {

					public FriendStatus fromXmlRepresentation(String string) {
						return FriendStatus.fromXmlRepresentation(string);
					}	
				},
				
				new ParserUtils.EnumAssigner<FriendStatus>() {

					public void assign(FriendStatus enumValue) {
						friendStatus = enumValue;
					}
				}
		);

		friendRequestParser = new FriendRequestParser(userElement);
		
		// Shelves are read from inside the user_shelves container, while updates below are
		// attached directly to the user element.
		Element userShelvesElement = userElement.getChild("user_shelves");
		userShelves = UserShelf.appendArrayListener(userShelvesElement, maxDepth + 1);
		
		updates = Update.appendArrayListener(userElement, maxDepth + 1);

		// A single user_status child fills userStatus, separate from the list read from the
		// user_statuses container.
		userStatus = UserStatus.appendSingletonListener(userElement, "user_status", maxDepth + 1);
		
		Element userStatusesElement = userElement.getChild("user_statuses");
		userStatuses = UserStatus.appendArrayListener(userStatusesElement, maxDepth + 1);
		
		Element favoriteAuthorsElement = userElement.getChild("favorite_authors");
		favoriteAuthors = Author.appendArrayListener(favoriteAuthorsElement, maxDepth + 1);
	}

	/**
	 * Returns null when neither the id attribute nor an id element gave a non-blank id. The copy
	 * is taken before clear runs, so the returned User is built from the parsed values; with
	 * doClearDataForGc false this instance keeps its state.
	 */
	public User concrete(boolean doClearDataForGc) {
		
		User ret = StringUtils.isBlank(id) ? null : this.copy();
		
		if (doClearDataForGc) {
			this.clear();
		}
		
		return ret;
	}

	public Element getSingleElement() {
		return userElement;
	}
}
