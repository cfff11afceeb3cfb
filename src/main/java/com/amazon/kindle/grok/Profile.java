/*
 * Read-only profile view: names and description as LString, several image, URI and relationship
 * getters with overlapping names, and relationship and privacy flags; MutableProfile adds the
 * setters.
 */
package com.amazon.kindle.grok;

import com.amazon.ebook.util.text.LString;
import java.util.List;
import java.util.Set;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Profile extends GrokResource {
	LString getDisplayName();

	LString getFirstName();

	String getImageURL();

	String getImageUrl();

	String getProfileImageUrl();

	String getId();

	String getUserId();

	String getType();

	LString getDescription();

	String getWebUrl();

	String getAuthorUri();

	String getProfileUri();

	String getLegacyUri();

	Set<String> getRelationshipValues();

	Set<String> getRelationshipTypes();

	Set<String> getRelationship();

	boolean isFriend();

	boolean isFriendRequestPending();

	boolean isPendingFriend();

	boolean isPrivate();

	boolean isHidden();

	List<String> getSocialNetworks();

	String getJSON();

	/**
	 * These three return GrokResource, so using MutableProfile setters needs a cast.
	 */
	GrokResource getMutable();

	GrokResource asMutable();

	GrokResource toMutable();

	String getJson();

	String getProfileUrl();
}
