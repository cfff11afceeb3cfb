/*
 * Holds a recommendation parsed from XML: its id and the recommended book. appendSingletonListener
 * returns an instance that is filled as android.sax parses the "recommendation" child. An "id"
 * listener supplies the id, and a BookParser registered on that element supplies the book. copy
 * duplicates the id and copies the book, while clear nulls the id and clears the book in place.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

public class Recommendation {

	public static final String RESOURCE_TYPE = "Recommendation";
	private static final String ELEMENT_NAME = "recommendation";
	private static final String ID_ELEMENT_NAME = "id";
	private Book book;
	private String id;
	
	public Recommendation() {
		book = new Book();
	}
	
	public Recommendation copy() {
		Recommendation copy = new Recommendation();
		copy.id = id;
		copy.book = book.copy();
		return copy;
	}
	
	public void clear() {
		id = null;
		book.clear();
	}
	
	public static Recommendation appendSingletonListener(Element parentElement, int depth) {
		final Recommendation recommendation = new Recommendation();
		final Element element = parentElement.getChild(ELEMENT_NAME);
		appendCommonListeners(element, recommendation, depth);
		return recommendation;
	}
	
	private static void appendCommonListeners(final Element elem, final Recommendation recommendation, int depth) {
		elem.getChild(ID_ELEMENT_NAME).setEndTextElementListener(
				new EndTextElementListener() {
					
					@Override
					public void end(String body) {
						// Stores the raw text with no blank check, so an empty id element yields
						// an empty string rather than null.
						recommendation.id = body;
					}
				});
		
		recommendation.book = new BookParser(elem, 1);
	}
	
	public String getId() {
		return id;
	}

	public Book getBook() {
		return book;
	}
}
