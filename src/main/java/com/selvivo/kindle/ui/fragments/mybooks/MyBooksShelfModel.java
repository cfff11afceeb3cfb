/*
 * Extends ShelfModel with two string lists, book images and book titles, which setters can replace
 * after construction.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import java.util.ArrayList;

/**
 * A more specific ShelfModel that holds more vars that need to be used for my books shelf
 */
public class MyBooksShelfModel extends ShelfModel {
    /**
     * Both lists are stored exactly as passed, not copied, so changes the caller makes show
     * through the getters, and the other way round.
     */
    private ArrayList<String> bookImages;
    private ArrayList<String> bookTitles;

    public MyBooksShelfModel(
            String shelfId,
            String shelfName,
            boolean isExclusive,
            int number_books,
            boolean wasSelected,
            ArrayList<String> bookImages,
            ArrayList<String> bookTitles) {
        // number_books becomes the book count, and wasSelected also sets the starting current
        // selection in ShelfModel.
        super(shelfId, shelfName, isExclusive, number_books, wasSelected);
        this.bookImages = bookImages;
        this.bookTitles = bookTitles;
    }

    public ArrayList<String> getBookImages() {
        return bookImages;
    }

    public ArrayList<String> getBookTitles() {
        return bookTitles;
    }

    public void setBookImages(ArrayList<String> bookImages) {
        this.bookImages = bookImages;
    }

    public void setBookTitles(ArrayList<String> bookTitles) {
        this.bookTitles = bookTitles;
    }
}
