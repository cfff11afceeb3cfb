/*
 * Offers the fixed ratings 0 to 5 as read-only rating bars, one per item, each with a spoken
 * description built from a plurals resource.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.selvivo.R;

import ads.AndroidUtils;

public class RatingAdapter extends BaseItemAdapter<Integer> {

    public RatingAdapter() {
        super(0, 1, 2, 3, 4, 5);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new view is inflated on every call; the passed-in view is never reused.
        View ratingView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_review_rating_indicator, viewGroup, false);
        AppCompatRatingBar ratingBar = ratingView.findViewById(R.id.rating);
        AndroidUtils.useSoftwareLayer(ratingBar);
        ratingBar.setIsIndicator(true);
        int rating = getItem(position);
        ratingBar.setRating(rating);
        // The rating is both the plural quantity and the format argument, so a rating of 3 picks
        // the form for three and inserts 3.
        ratingView.setContentDescription(viewGroup.getContext().getResources().getQuantityString(R.plurals.rating_description, rating, rating));
        return ratingView;
    }
}
