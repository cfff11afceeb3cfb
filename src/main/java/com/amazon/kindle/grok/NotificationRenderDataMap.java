package com.amazon.kindle.grok;

import java.util.Map;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface NotificationRenderDataMap extends GrokResource {
	Map<String, NotificationRenderString> getStrings();
}
