package com.amazon.kindle.grok;

/**
 * {@link ProfileStats} is read-only. It contains profile statistics, most notably friends and public books.
 */
public interface ProfileStats extends GrokResource {
	/** @return followee count */
	public int getFolloweeCount();

	/** @return follower count */
	public int getFollowerCount();

	/** @return friend count */
	public int getFriendCount();

	/** @return public book count */
	public int getPublicBookCount();
}
