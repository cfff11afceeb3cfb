package com.amazon.kindle.grok;

import java.util.Date;
import java.util.Map;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Activity extends GrokResource {
	String getId();

	String getType();

	String getObjectUri();

	String getObjectURI();

	String getActorUri();

	String getActorURI();

	String getProductURI();

	String getProductUri();

	Date getTimestamp();

	Activity getReferenceActivity();

	String getUserActivityId();

	String getWorkUri();

	String getReferrerPageUrl();

	String[] getSupportingUris();

	/** The URIs of the resources the activity renders, by their role. */
	Map<String, String> getRenderObjectUris();

	String getJSON();

	String getReviewId();

	String getReviewUri();

	Map<String, String> getRenderObjects();

	String[] getSupportingURIs();

	Activity getOriginatingActivity();

	/** The resource the activity was posted in the context of (JSON member context_object); null when none. */
	GrokResource getContextObject();
}
