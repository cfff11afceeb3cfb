/*
 * Supplies a RecyclerView with exactly one row: a button whose label comes from the review type's
 * see-more string resource and whose clicks go to the listener given at construction.
 * onCreateViewHolder inflates the button layout, and onBindViewHolder fills that holder's text
 * view with the label and listener.
 */
package com.selvivo.kindle.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.ReviewType;
import com.selvivo.kindle.utils.UiUtils;
import com.selvivo.util.ResUtils;

/**
 * Single-item adapter for the "see more reviews" button.
 */
public class MoreReviewsAdapter extends RecyclerView.Adapter<MoreReviewsAdapter.MoreReviewsViewHolder> {
    private final ReviewType reviewType;
    private final int numReviews;
    private final View.OnClickListener onClickListener;

    public MoreReviewsAdapter(ReviewType reviewType, int numReviews, View.OnClickListener onClickListener) {
        this.reviewType = reviewType;
        this.numReviews = numReviews;
        this.onClickListener = onClickListener;
    }

    @Override
    public MoreReviewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_reviews_button, parent, false);
        return new MoreReviewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreReviewsViewHolder holder, int position) {
        // The review type gives a string resource id, which ResUtils turns into text each time the
        // row is bound.
        holder.seeMore.setText(ResUtils.getStringByResId(reviewType.getSeeMoreText()));
        holder.seeMore.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at one, so the only position bound is 0, and onBindViewHolder never
        // reads it.
        return 1;
    }

    public static class MoreReviewsViewHolder extends RecyclerView.ViewHolder {
        public TextView seeMore;

        public MoreReviewsViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per inflated row and kept here, so rebinding does
            // not search the view tree again.
            seeMore = UiUtils.findViewById(itemView, R.id.more_reviews_text_button);
        }
    }


}
