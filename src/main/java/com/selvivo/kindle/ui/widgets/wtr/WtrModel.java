/*
 * Holds one immutable snapshot of a book's shelf, star rating and ref token. Each change method
 * returns a new instance and leaves the old one untouched, so callers can keep an earlier model
 * for rollback. The constructor derives the shelf id from the shelf name through ShelfUtils, which
 * keeps name and id tied. Rating and shelf changes also apply the rules that link the two values.
 */
package com.selvivo.kindle.ui.widgets.wtr;

import com.selvivo.kindle.R;

import app.common2.ShelfUtils;

public class WtrModel {
    /**
     * Shelf ids are string resource ids, so one value serves as both key and display text; 0 marks
     * no shelf.
     */
    public static final int NO_SHELF = 0;
    public static final int SHELF_CURRENTLY_READING = R.string.currently_reading;
    public static final int SHELF_READ = R.string.read;
    public static final int SHELF_WANT_TO_READ = R.string.want_to_read;

    private final String shelfName;
    private final int shelfId;
    private final int rating;
    private final String refToken;

    public WtrModel(String shelfName, int rating, String refToken
    ) {
        this.shelfName = shelfName;
        // The id is always recomputed from the name, never passed in, so a name ShelfUtils does
        // not map gives whatever id it returns.
        this.shelfId = ShelfUtils.shelfIdForName(shelfName);
        this.rating = rating;
        this.refToken = refToken;
    }

    public WtrModel changeRating(int rating) {
        // Rating a book that sits on no shelf moves it to the read shelf: NO_SHELF with rating 0,
        // then changeRating(4), gives the read shelf with rating 4. Rating 0 keeps the current
        // shelf.
        if (rating > 0 && shelfId == NO_SHELF) {
            return new WtrModel(
                                ShelfUtils.shelfNameFromId(SHELF_READ),
                                rating,
                                refToken
            );
        }
        else {
            return new WtrModel(
                                ShelfUtils.shelfNameFromId(shelfId),
                                rating,
                                refToken
            );
        }
    }

    public WtrModel changeRefToken(String refToken) {
        return new WtrModel(
                            shelfName,
                            rating,
                            refToken
        );
    }

    public WtrModel changeShelf(int shelfId) {
        // Removing the shelf also clears the rating to 0; any other shelf keeps the current
        // rating.
        if (shelfId == NO_SHELF) {
            return new WtrModel(
                                ShelfUtils.shelfNameFromId(NO_SHELF),
                                0,
                                refToken
            );
        }
        else {
            return new WtrModel(
                                ShelfUtils.shelfNameFromId(shelfId),
                                rating,
                                refToken
            );
        }
    }

    public int getRating() {
        return rating;
    }

    public String getRefToken() {
        return refToken;
    }

    public String getShelfName() {
        return this.shelfName;
    }

    public int getShelfNameId() {
        return this.shelfId;
    }
}
