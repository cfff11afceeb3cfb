package com.amazon.kindle.grok;

import com.amazon.kindle.restricted.grok.UserTargetingSettings;
import java.util.Map;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface UserTargeting extends GrokResource {
	UserTargetingSettings getUserTargetingSettings();

	Map<String, String> getTargeting();
}
