package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface NotificationGroup extends GrokResource {
	/** The key of the group's render string (see NotificationRenderDataMap). */
	String getKey();
	String getType();
	String getSourceUri();
	String getTargetUri();
}
