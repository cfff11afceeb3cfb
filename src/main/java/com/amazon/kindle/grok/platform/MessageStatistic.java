package com.amazon.kindle.grok.platform;

import com.amazon.kindle.grok.GrokResource;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MessageStatistic extends GrokResource {
	Long getUnreadThreadCount();

	Long getMessageCount();
}
