/*
 * Base for builders that fill a holder ViewGroup from one item of type T. Subclasses implement
 * update and may override the row background color; a small-screen width test is shared.
 */
package com.selvivo.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;

/**
 * Populates a view from a data object for display.
 */
public abstract class ViewBuilder<T> {

    // Public methods /////////////////////////////////////////////////////////

    public abstract void update(
		GoodActivity activity, ViewGroup holder, T item);

    public int getBackgroundColor(Context context) {

        // Default list background; the series builder overrides it with the cell color.
        return context.getResources().getColor(R.color.background_list);
    }

    // Protected methods //////////////////////////////////////////////////////

    protected boolean isSmallScreen(Resources resources) {

        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Pixels divided by density give the width in dp, so 1080 px at density 3.0 is 360 dp. The
        // screen counts as small when that value is below the configured integer resource.
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int dpSmallScreenWidth = resources.getInteger(R.integer.update_small_screen_width_dp);
        return dpWidth < dpSmallScreenWidth;
    }
}
