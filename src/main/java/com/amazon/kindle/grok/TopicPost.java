package com.amazon.kindle.grok;

import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface TopicPost extends GrokTextResource {
	String getAuthorId();

	String getAuthorUri();

	Date getPostedTime();

	Date getPostedAt();

	Date getCreatedAtTime();
}
