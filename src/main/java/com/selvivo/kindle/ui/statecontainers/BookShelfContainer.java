/*
 * Holds the state for shelving one book, built from its shelf entry. The user's rating and review
 * are copied from that entry at construction, after which the rating and reference token can be
 * changed locally. Shelf names are not kept here: the getters return null and 0, and the setter
 * does nothing.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.BooksOnShelfLegacy;

/**
 * A BookShelfContainer holds the book, its shelf entry, the rating, reference token and the
 * review for a book which is being shelved.
 */
public class BookShelfContainer implements WtrContainer {

    private Book book;
    private BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelfLegacy;
    private int rating;
    private String refToken;
    private String review;

    public BookShelfContainer(Book book, BooksOnShelfLegacy.BookOnShelfLegacy bookOnShelfLegacy, String refToken) {
        this.book = book;
        this.bookOnShelfLegacy = bookOnShelfLegacy;
        // The entry must be non-null because it is read here, and later setUserRating calls change
        // only this copy, not the entry.
        this.rating = bookOnShelfLegacy.getUserRating();
        this.refToken = refToken;
        this.review = bookOnShelfLegacy.getReview();
    }

    public Book getBook() {
        return book;
    }

    public BooksOnShelfLegacy.BookOnShelfLegacy getBooksOnShelfLegacy() {
        return bookOnShelfLegacy;
    }

    @Override
    public String getRefToken() {
        return refToken;
    }

    public String getReview() {
        return review;
    }

    @Override
    public String getShelfName() {
        return null;
    }

    @Override
    public int getShelfNameId() {
        return 0;
    }

    @Override
    public int getUserRating() {
        return rating;
    }

    @Override
    public void setRefToken(String refToken) {
        this.refToken = refToken;
    }

    @Override
    public void setShelfName(String shelfName) {
        // Null operation
    }

    @Override
    public void setUserRating(int rating) {
        this.rating = rating;
    }
}
