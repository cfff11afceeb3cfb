/*
 * Holds one quote read from newsfeed XML: its id, body text, author and book.
 * appendSingletonListener returns an empty Quote, and android.sax listeners under the "quote"
 * child fill it as parsing proceeds. The author and book are replaced by parser-backed objects
 * registered one level deeper. copy and clear also act on those nested objects.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

/**
 * Basic representation of the data returned with a quote from the newsfeed
 */
public class Quote {
	private static final String ELEMENT_NAME = "quote";
	private static final String ID_ELEMENT_NAME = "id";
	private static final String BODY_ELEMENT_NAME = "body";
	private Book book;
	private String id;
	private String body;
	private Author author;

	public Quote() {
		book = new Book();
	}

	public Quote copy() {
		Quote copy = new Quote();
		copy.id = id;
		copy.body = body;
		copy.author = author.copy();
		copy.book = book.copy();
		return copy;
	}

	public void clear() {
		id = null;
		body = null;
		author.clear();
		book.clear();
	}

	public static Quote appendSingletonListener(Element parentElement, int depth) {
		final Quote quote = new Quote();
		final Element element = parentElement.getChild(ELEMENT_NAME);
		appendCommonListeners(element, quote, depth);
		return quote;
	}

	private static void appendCommonListeners(final Element element,
			final Quote quote, final int depth) {
		element.getChild(ID_ELEMENT_NAME).setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						if (!StringUtils.isBlank(body)) {
							// Blank id text leaves any earlier id in place.
							quote.id = StringUtils.isBlank(body) ? null : body;
						}
					}
				});

		element.getChild(BODY_ELEMENT_NAME).setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						// Blank body text is stored as null rather than as an empty string.
						quote.body = StringUtils.isBlank(body) ? null : body;
					}
				});

		// Nested parsers get depth + 1 so they register one level below this element.
		quote.author = Author.appendSingletonListener(element, depth + 1);
		// The BookParser is assigned to a Book field, so it stands in as the quote's book and
		// fills itself from its own listeners on this element.
		quote.book = new BookParser(element, depth + 1);
	}

	public String getId() {
		return id;
	}

	public String getBody() {
		return body;
	}

	public Author getAuthor() {
		return author;
	}

	public Book getBook() {
		return book;
	}
}
