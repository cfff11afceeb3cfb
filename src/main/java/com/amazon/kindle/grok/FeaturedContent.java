package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface FeaturedContent extends GrokResource {
	long getLikesCount();

	long getCommentsCount();

	String getText();

	String getImageUrl();

	String getWebUrl();

	long getCommentCount();

	long getLikeCount();
}
