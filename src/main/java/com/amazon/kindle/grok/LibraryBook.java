package com.amazon.kindle.grok;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface LibraryBook extends GrokResource {
	int getStarRating();

	String getShelfName();

	void setShelfName(String shelfName);

	String getBookURI();

	String getBookUri();
}
