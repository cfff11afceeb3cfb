package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface BookSearch extends GrokCollection {
	List<BookSearchMatch> getItems();

	default List<BookSearchMatch> parseResults() { return getItems(); }

	default List<BookSearchMatch> getResults() { return getItems(); }

	int getNumTotalResults();
}
