/*
 * Pairs a list of EditFavoriteGenre values with a free-text otherGenres string; only otherGenres
 * can be changed after construction.
 */
package com.selvivo.android.schema;

import com.selvivo.api.schema.EditFavoriteGenre;

import java.util.List;

/** Favorite genres for a specific user. */
public class EditFavGenres {
    private List<EditFavoriteGenre> genres;

    protected String otherGenres;

    protected EditFavGenres() {};

    public EditFavGenres(List<EditFavoriteGenre> genres, String otherGenres) {
        // Stores the caller's list reference as given, so later changes to that list show through
        // getGenres.
        this.genres = genres;
        this.otherGenres = otherGenres;
    }

    public List<EditFavoriteGenre> getGenres() {
        return genres;
    }

    public String getOtherGenres() {
        return otherGenres;
    }

    public void setOtherGenres(String otherGenres) {
        this.otherGenres = otherGenres;
    }
}
