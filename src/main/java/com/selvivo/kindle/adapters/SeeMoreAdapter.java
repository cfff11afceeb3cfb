/*
 * Supplies exactly one "see more" card for a RecyclerView. The card's label comes from the
 * ReviewType passed in, resolved as a string in the app's locale, and taps go to the listener
 * given at construction. The adapter keeps no list, so getItemCount is fixed at one, and each bind
 * sets the same text and listener.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.kindle.ui.ReviewType;

import app.common2.ViewUtils;
import app.common.AppResources;

public class SeeMoreAdapter extends RecyclerView.Adapter {

    private final ReviewType reviewType;
    private final View.OnClickListener seeMoreClickListener;
    private final int reviewIndex;

    public SeeMoreAdapter(ReviewType reviewType, int reviewIndex, View.OnClickListener seeMoreClickListener) {
        this.reviewType = reviewType;
        this.reviewIndex = reviewIndex;
        this.seeMoreClickListener = seeMoreClickListener;
    }

    public void bindSeeMore(SeeMoreViewHolder holder, int position) {
        // The text is looked up at each bind, in the app's locale rather than the system default.
        holder.seeMoreView.setText(AppResources.getStringInAppLocale(reviewType.getSeeMoreText()));
        holder.seeMoreView.setOnClickListener(seeMoreClickListener);
    }

    @Override
    public SeeMoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View itemView = layoutInflater.inflate(R.layout.local_review_see_more_card, parent, false);
        return new SeeMoreViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Always exactly one card, whatever the review type or index.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The only holder this adapter creates is a SeeMoreViewHolder, so the cast matches
        // onCreateViewHolder.
        bindSeeMore((SeeMoreViewHolder) holder, position);
    }

    public static class SeeMoreViewHolder extends RecyclerView.ViewHolder {

        public TextView seeMoreView;

        public SeeMoreViewHolder(View itemView) {
            super(itemView);
            seeMoreView = ViewUtils.findView(itemView, R.id.tv_see_more);
        }
    }
}
