package com.amazon.kindle.grok;

import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface BooksOnShelfLegacy extends GrokCollection {
	List<BookOnShelfLegacy> getBooksOnShelf();

	interface BookOnShelfLegacy extends GrokResource {
		String getBookUri();

		int getUserRating();

		void setUserRating(int userRating);
	}
}
