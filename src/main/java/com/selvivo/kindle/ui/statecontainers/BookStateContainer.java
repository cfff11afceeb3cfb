/*
 * Holds a book with the viewing profile's rating and shelf name, a reference token, an optional
 * read count and series models. The rating and shelf name are copied from the current-profile
 * library book at construction. A second, owner library book is kept and receives shelf-name
 * changes. The shorter constructors delegate to the six-argument one and leave the read count
 * null, and the four-argument form also leaves the series map null.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;
import com.selvivo.kindle.ui.sections.SeriesModel;

import java.util.Map;

import ads.ShelfUtils;

/**
 * A BookStateContainer holds the rating, shelf name, reference token, read count and the series
 * models for a book.
 */
public class BookStateContainer implements WtrContainer {

    private Book book;
    private int rating;
    private String refToken;
    private String shelfName;
    /**
     * Starts true, so a book counts as already checked for a sample download until
     * setCheckedForSampleDownload(false) is called.
     */
    private boolean checkedForSampleDownload = true;
    private LibraryBook ownerLibraryBook;
    private Integer readCount;
    private Map<String, SeriesModel> seriesIdModelMap;

    public BookStateContainer(Book book, LibraryBook ownerLibraryBook, LibraryBook ownerLibraryBookOverride, String refToken) {
        // The second argument becomes the current-profile library book and the third becomes the
        // owner book.
        this(book, ownerLibraryBook, ownerLibraryBookOverride, refToken, null, null);
    }

    public BookStateContainer(Book book, LibraryBook currentProfileLibraryBook,
                              LibraryBook ownerLibraryBook, String refToken, Map<String, SeriesModel> seriesModel) {
        this(book, currentProfileLibraryBook, ownerLibraryBook, refToken, null, seriesModel);
    }

    public BookStateContainer(Book book, LibraryBook currentProfileLibraryBook,
                              LibraryBook ownerLibraryBook, String refToken, Integer readCount,
                              Map<String, SeriesModel> seriesModel) {
        setBook(book);
        setCurrentProfileLibraryBook(currentProfileLibraryBook);

        // Without a separate owner book, the current-profile book stands in for it, so later
        // shelf-name changes are written to that same object.
        if (ownerLibraryBook == null) {
            this.ownerLibraryBook = currentProfileLibraryBook;
        } else {
            this.ownerLibraryBook = ownerLibraryBook;
        }

        setRefToken(refToken);
        this.readCount = readCount;
        this.seriesIdModelMap = seriesModel;
    }

    private void setBook(Book book) {
        this.book = book;
    }

    private void setCurrentProfileLibraryBook(LibraryBook currentProfileLibraryBook) {
        // With no library book the book is treated as unrated and unshelved, giving rating 0 and
        // shelf name null.
        if (currentProfileLibraryBook != null) {
            rating = currentProfileLibraryBook.getStarRating();
            shelfName = ShelfUtils.getShelfName2(currentProfileLibraryBook);
        } else {
            rating = 0;
            shelfName = null;
        }
    }


    public Book getBook() {
        return book;
    }

    public LibraryBook getOwnerLibraryBook() {
        return ownerLibraryBook;
    }

    public Integer getReadCount() {
        return readCount;
    }

    @Override
    public String getRefToken() {
        return refToken;
    }

    public Map<String, SeriesModel> getSeriesIdModelMap() {
        return seriesIdModelMap;
    }

    @Override
    public String getShelfName() {
        return shelfName;
    }

    @Override
    public int getShelfNameId() {
        // The id is derived on each call from the current shelf name, so it follows setShelfName
        // without being stored.
        return ShelfUtils.getShelfIdForName(shelfName);
    }

    @Override
    public int getUserRating() {
        return rating;
    }


    public boolean isCheckedForSampleDownload() {
        return checkedForSampleDownload;
    }

    public void setCheckedForSampleDownload(boolean checkedForSampleDownloadable) {
        this.checkedForSampleDownload = checkedForSampleDownloadable;
    }

    @Override
    public void setRefToken(String refToken) {
        this.refToken = refToken;
    }

    @Override
    public void setShelfName(String newShelfName) {
        this.shelfName = newShelfName;
        if (ownerLibraryBook != null) {
            // Unlike setUserRating, this also writes through to the owner library book, so that
            // shared object sees the new shelf.
            ownerLibraryBook.setShelfName(newShelfName);
        }
    }

    @Override
    public void setUserRating(int rating) {
        this.rating = rating;
    }

}
