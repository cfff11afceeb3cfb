package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface TopicFolder extends GrokResource {
	String getName();

	long getTopicCount();

	long getTopicsCount();

	long getTotalCommentCount();

	String getTopicURI();

	long getMemberCount();

	String getFolderId();

	long getThreadCount();

	long getUnreadCount();
}
