package com.amazon.kindle.grok.platform;

import com.amazon.kindle.grok.GrokCollection;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface MessageThreads extends GrokCollection {
	String getThreadId(int i);

	String getId();
}
