package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface People extends GrokCollection {
	boolean isFriend(String uri);

	boolean isRequestSent(String uri);

	boolean isFollowing(String uri);

	boolean isPendingFriend(String uri);

	boolean isFollowee(String uri);
}
