package com.amazon.kindle.grok;

/**
 * One page of a list of resources: the URIs of its items, and the token of the next page.
 */
public interface GrokCollection extends GrokResource {
	/** @return the number of items on this page */
	int getSize();

	/** @return the number of items on this page */
	default int size() {
		return getSize();
	}

	/** @return the number of items in the whole list, over all pages */
	int getTotalCount();

	/** @return the token that asks for the next page, or null on the last page */
	String getNextPageToken();

	/** @return the URI of item i of this page */
	String getURIAt(int i);

	/** @return the URI of item i of this page */
	default String getUriAt(int i) {
		return getURIAt(i);
	}

	/** @return the URI of item i of this page */
	default String getURI(int i) {
		return getURIAt(i);
	}

	/** @return the URI of item i of this page */
	default String getItemUri(int i) {
		return getURIAt(i);
	}
}
