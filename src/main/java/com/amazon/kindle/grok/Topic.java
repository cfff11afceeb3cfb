package com.amazon.kindle.grok;

import com.amazon.kindle.restricted.grok.ReadStatus;
import java.util.Date;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Topic extends GrokResource {
	String getTitle();

	ReadStatus getReadStatus();

	String getAuthorUri();

	String getAuthorId();

	long getReplyCount();

	Date getLastActivityDate();

	Date getLastPostTime();

	String getTopicId();
}
