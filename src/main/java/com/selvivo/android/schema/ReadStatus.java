/*
 * Holds a read status parsed from XML: its id and its book. appendSingletonListener returns an
 * instance that is filled during the parse, with the id set from the "id" text under the
 * "read_status" child. Its book is a BookParser registered on that same element. copy duplicates
 * the id and copies the book, while clear nulls the id and clears the book in place.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndTextElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

public class ReadStatus {

	public static final String RESOURCE_TYPE = "ReadStatus";
	private static final String ELEMENT_NAME = "read_status";
	private static final String ID_ELEMENT_NAME = "id";
	private Book book;
	private String id;
	
	public ReadStatus() {
		book = new Book();
	}
	
	public ReadStatus copy() {
		ReadStatus copy = new ReadStatus();
		copy.id = id;
		copy.book = book.copy();
		return copy;
	}
	
	public void clear() {
		id = null;
		book.clear();
	}
	
	public static ReadStatus appendSingletonListener(Element parentElement, int depth) {
		final ReadStatus readStatus = new ReadStatus();
		final Element element = parentElement.getChild(ELEMENT_NAME);
		appendCommonListeners(element, readStatus, depth);
		return readStatus;
	}
	
	private static void appendCommonListeners(final Element elem, final ReadStatus readStatus, int depth) {
		elem.getChild(ID_ELEMENT_NAME).setEndTextElementListener(
				new EndTextElementListener() {
					
					@Override
					public void end(String body) {
						// Stores the raw text with no blank check, so an empty id element yields
						// an empty string rather than null.
						readStatus.id = body;
					}
				});
		
		readStatus.book = new BookParser(elem, 1);
	}
	
	public String getId() {
		return id;
	}

	public Book getBook() {
		return book;
	}
}
