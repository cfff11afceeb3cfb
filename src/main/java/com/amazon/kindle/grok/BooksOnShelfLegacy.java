package com.amazon.kindle.grok;

import java.util.Date;
import java.util.List;

/**
 * A KCA resource; its members read the JSON members named after them (see JsonResourceFactory).
 */
public interface BooksOnShelfLegacy extends GrokCollection {
	List<BookOnShelfLegacy> getBooksOnShelf();

	String getShelfName();

	interface BookOnShelfLegacy extends GrokResource {
		String getBookUri();

		String getImageUrl();

		String getTitle();

		String getShelf();

		int getUserRating();

		String getReview();

		int getPublicationYear();

		int getPublicationMonth();

		int getPublicationDay();

		Date getDateAdded();

		Date getDateUpdated();

		Date getDateStarted();

		Date getDateRead();

		void setUserRating(int userRating);
	}
}
