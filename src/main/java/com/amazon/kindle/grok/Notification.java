package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Notification extends GrokResource {
	/** The notification groups of this page, newest first. */
	List<NotificationGroup> getPage();
}
