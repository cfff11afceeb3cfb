package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Genres extends GrokCollection {
	List<Genre> getGenres();

	interface Genre extends GrokResource {
		String getName();
		String getText();
		String getUrl();
		String toJson();
	}
}
