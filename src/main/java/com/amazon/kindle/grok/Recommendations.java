package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Recommendations extends GrokCollection {
	List<Recommendation> getRecommendations();

	String getPageAfterToken();

	interface Recommendation extends GrokResource {
		SimpleBook getBook();

		Reason getReason();
	}
}
