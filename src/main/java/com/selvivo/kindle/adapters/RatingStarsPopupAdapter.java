/*
 * Supplies six rows of read-only rating bars showing 0 through 5 stars, each with a spoken star
 * count.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.AndroidUtils;

public class RatingStarsPopupAdapter extends NoContextArrayAdapter<Integer> {
    public RatingStarsPopupAdapter() {
        super(new Integer[] {
                0, 1, 2, 3, 4, 5
        });
    }

    @Override
    public View getView(int position, View inView, ViewGroup parent) {
        // A fresh row is inflated on every call and any recycled view is ignored, so no state from
        // a previous position carries over.
        inView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_rating_bar,
                        parent,
                        false);
        AppCompatRatingBar rating = (AppCompatRatingBar) inView.findViewById(R.id.book_rating_bar);
        AndroidUtils.disableHardwareAccelerationForRatingBar(rating);
        rating.setIsIndicator(true);
        Integer numStars = getItem(position);
        rating.setRating(numStars);
        // The star count both selects the plural form and fills it; in English, 1 selects the
        // singular phrase and 5 the plural.
        inView.setContentDescription(parent.getContext()
                .getResources().getQuantityString(R.plurals.stars, numStars, numStars));

        return inView;
    }
}
