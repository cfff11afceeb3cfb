package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Feed extends GrokCollection {
	/** The URI of the feed's activity at index i (item i of the collection). */
	String getActivityUri(int i);
}
