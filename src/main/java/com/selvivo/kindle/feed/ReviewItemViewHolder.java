package com.selvivo.kindle.feed;

import android.view.View;

import com.selvivo.kindle.R;
import com.selvivo.kindle.utils.UiUtils;

/**
 * The views of a review row: the feed item views plus the divider above the row, and the row's
 * current position, which a recycled row takes over from its new position.
 */
public class ReviewItemViewHolder extends ActivityItemViewHolder {
    private final View divider;
    private int currentPosition;

    public ReviewItemViewHolder(View reviewView, int position) {
        super(reviewView);
        this.divider = UiUtils.findViewById(reviewView, R.id.static_review_divider);
        this.currentPosition = position;
    }

    public View getDivider() {
        return divider;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** Shows the "view spoilers" button and its note in place of the text. */
    public void showSpoilersButton() {
        setSpoilerViewsVisibility(View.VISIBLE);
    }

    public void hideSpoilersButton() {
        setSpoilerViewsVisibility(View.GONE);
    }

    private void setSpoilerViewsVisibility(int visibility) {
        if (getSpoilersButton() != null) {
            getSpoilersButton().setVisibility(visibility);
        }
        if (getSpoilersText() != null) {
            getSpoilersText().setVisibility(visibility);
        }
    }
}
