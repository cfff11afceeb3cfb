package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface SimpleBooks extends GrokCollection {
	List<SimpleBook> getBooks();

	List<String> getUris();
}
