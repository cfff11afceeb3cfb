package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface Library extends GrokCollection {
	LibraryBook getLibraryBook(int i);

	String getLibraryItem(int i);

	String getNextPageKey();

	String getPageAfterToken();
}
