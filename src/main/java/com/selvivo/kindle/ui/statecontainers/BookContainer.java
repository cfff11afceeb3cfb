package com.selvivo.kindle.ui.statecontainers;

import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.SimpleBook;

/**
 * Wrapper for either a Grok Book object or a SimpleBook object.
 */
public class BookContainer {

    private Book book;
    private SimpleBook simpleBook;

    /**
     * Constructor for Container which has a Grok Book object.
     */
    public BookContainer(Book book) {
        this.book = book;
    }

    /**
     * Constructor for Container which has a Simple Book object.
     */
    public BookContainer(SimpleBook simpleBook) {
        this.simpleBook = simpleBook;
    }

    @VisibleForTesting
    public Book getBook() {
        return book;
    }

    /**
     * Only one of the two fields is ever set by the constructors. The SimpleBook is returned when
     * present, and the Book otherwise.
     */
    public GrokResource getResource() {
        if (simpleBook == null) {
            return book;
        } else {
            return simpleBook;
        }
    }

    public String getThumbnailURL() {
        // The wrapped object must not be null. With neither field set, this throws a
        // NullPointerException.
        return book == null ? simpleBook.getImageUrl() : book.getImageUrl();
    }
}
