/*
 * Favorite-genres screen set up for the welcome flow and reported as GenresFTUE.
 */
package com.selvivo.android.activity;

public class WelcomeUserFavoriteGenresActivity extends UserFavoriteGenresActivity {

    public WelcomeUserFavoriteGenresActivity() {
        super(true, "welcome");
    }

    @Override
    public String getPageName() {
        return "GenresFTUE";
    }

}
