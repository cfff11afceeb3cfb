/*
 * Registers SAX listeners that read a group element into the inherited Group fields, then builds a
 * fresh Group from them in concrete. The Context chooses the fields: all contexts read id, title
 * and image URL; any context but TOPIC_SHOW adds last activity, user count and access; SHOW also
 * adds description, rules, categories and folders. The parser itself is the mutable buffer, so
 * concrete must run after one element ends and before the next refills the fields.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.api.schema.Group;
import com.selvivo.api.schema.GroupAccess;

import java.util.ArrayList;

public class GroupParser extends Group implements Parser<Group> {
	private final Element groupElement;
	
	public enum Context {
		/**
		 * Each context names the XML child that holds the user count; TOPIC_SHOW has null because
		 * that branch never reads a count.
		 */
		SHOW("group_users_count"), GROUP_LIST("users_count"), TOPIC_SHOW(null);
		
		private final String userCountColumnName;
		
		private Context(String userCountColumnName) {
			this.userCountColumnName = userCountColumnName;
		}
	}
	
	public GroupParser(Element parent, Context context) {
		groupElement = parent.getChild("group");
		
		ParserUtils.appendParsers(groupElement, this, "group",
				new ParserUtils.ParseField("id", "id", ParserUtils.DataType.INT, true),
				new ParserUtils.ParseField("title", "title", ParserUtils.DataType.STRING, true),
				new ParserUtils.ParseField("image_url", "imageUrl", ParserUtils.DataType.STRING, false)
				);
		
		if (context != Context.TOPIC_SHOW) {
			ParserUtils.appendParsers(groupElement, this, "group",
					new ParserUtils.ParseField("last_activity_at", "lastActivityAt", ParserUtils.DataType.DATE, false),
					new ParserUtils.ParseField(context.userCountColumnName, "userCount", ParserUtils.DataType.INT, true)
					);
			
			ParserUtils.appendEnumListener(groupElement, "access", false, true, "group",
					new ParserUtils.EnumFromXmlRepresentation<GroupAccess>() {
						@Override public GroupAccess fromXmlRepresentation(String string) {
							return GroupAccess.fromXmlRepresentation(string);
						}
					},
					new ParserUtils.EnumAssigner<GroupAccess>() {
						@Override public void assign(GroupAccess anEnum) {
							// Writes straight into the inherited access field that concrete reads.
							access = anEnum;
						}
					});
			
			if (context == Context.SHOW) {
				ParserUtils.appendParsers(groupElement, this, "group",
						new ParserUtils.ParseField("description", "description", ParserUtils.DataType.STRING, true),
						new ParserUtils.ParseField("rules", "rules", ParserUtils.DataType.STRING, false),
						new ParserUtils.ParseField("category", "category", ParserUtils.DataType.STRING, true),
						new ParserUtils.ParseField("subcategory", "subCategory", ParserUtils.DataType.STRING, true)
						);
				
				// folders stays null outside SHOW, and concrete passes it through as is.
				folders = GroupFolderParser.appendArrayListener(groupElement.getChild("folders"));
			}
		}
	}

	@Override
	public Group concrete(boolean clear) {
		final Group group;
		// id stays 0 when nothing was read or after a clear, so such elements yield null.
		if (id < 1) { // no valid id was parsed
			group = null;
		} else {
			// With clear set, folders is copied because the clear step below empties the shared
			// list in place.
			group = new Group(id, title, imageUrl, description, rules,
					access, category, subCategory,
					userCount, lastActivityAt, (clear && folders != null) ? new ArrayList<>(folders) : folders);
		}
		
		if (clear) {
			id = 0; title = null; imageUrl = null;
			description = null; rules = null;
			access = null; category = null; subCategory = null;
			userCount = 0; lastActivityAt = null;
			if (folders != null) folders.clear();
		}

		return group;
	}
	
	/**
	 * Lets a list parser attach its array listener to the element this parser registered on.
	 */
	Element getGroupElement() {
		return groupElement;
	}

}
