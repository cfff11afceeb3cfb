package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface ActivityStats extends GrokResource {
	boolean isLiked();

	String getActivityURI();

	int getLikeCount();

	int getCommentCount();

	GrokResource getMutable();
}
