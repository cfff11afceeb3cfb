/*
 * Shows six read-only rating bars, one for each star count from zero to five. Each row is newly
 * inflated, with its rating and a pluralized content description taken from the item at that
 * position.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;

import app.common2.AndroidUtils;

import com.selvivo.R;

/**
 * An adapter that renders rating bar rows from zero to five stars.
 */
public class RatingBarAdapter extends ListAdapterBase {

    public RatingBarAdapter() {
        // Position n holds the star count n, so getView can cast the item to an Integer.
        super(new Integer[] {0, 1, 2, 3, 4, 5});
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is ignored, so a new row is built on every call.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_rating_bar_row, parent, false);
        final AppCompatRatingBar ratingBar = (AppCompatRatingBar)view.findViewById(R.id.rating_bar);
        AndroidUtils.useSoftwareLayer(ratingBar);
        // As an indicator, the bar shows the stars but does not take touch input.
        ratingBar.setIsIndicator(true);
        final Integer numStars = (Integer)this.getItem(position);
        ratingBar.setRating(numStars.intValue());
        // The star count picks the plural form and is also the format argument.
        view.setContentDescription(parent.getContext().getResources().getQuantityString(R.plurals.cd_making_rating_choice, numStars.intValue(), numStars));
        return view;
    }
}
