/*
 * Shows the current user's rating for one book and lets them rate or unrate it, inside the
 * inflated rating_widget layout. update() looks up the cached review for the book, turns it into a
 * rating and renders it through onRatingChanged, which sets the label text and the bar and then
 * notifies an optional outside listener. update() then builds a rating handler from the activity,
 * book, experiment tracker and this widget, and attaches it to the bar. setGoodActivity and
 * setExperimentTracker should be called before update(), since the handler captures their values
 * when it is built.
 */
package com.selvivo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selvivo.R;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.RatingUtils;
import com.selvivo.android.schema.BookInfo;
import com.selvivo.android.schema.Review;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.tracking.PageTracker;
import com.selvivo.android.util.BookShelvingCache;
import com.selvivo.android.util.ExperimentTracker;
import com.selvivo.util.UpdateUtils;

/**
 * Responsible for displaying, and handling rating or unrating a book.
 */
public class RatingWidget extends LinearLayout
        implements RatingUtils.OnRatingChangedListener, ComponentTracker.TrackableComponent {

    private GoodActivity activity;
    private RatingUtils.OnRatingChangedListener ratingChangedListener;
    private ExperimentTracker experimentTracker;

    public RatingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.rating_widget, this, true);
    }

    public void setGoodActivity(GoodActivity activity) {
        this.activity = activity;
    }

    private GoodActivity getGoodActivity() {
        return activity;
    }

    @Override
    public String getComponentName() {
        return "rating_bar";
    }

    @Override
    public PageTracker.TrackablePage getTrackablePage() {
        // Needs setGoodActivity to have been called first, because activity is dereferenced with
        // no null check.
        return activity.getPageTracker().getTrackablePage();
    }

    public void update(BookInfo book) {
        // Use the review we have to set the rating.
        Review review = BookShelvingCache.getInstance().get(book.get_BookId());
        // Calling onRatingChanged here renders the starting state, and it also notifies
        // ratingChangedListener, so that listener fires on every update() and not just on user
        // changes.
        int rating = UpdateUtils.getRating(review);
        onRatingChanged(rating);

        // Set up a click handler that is responsible for rating or unrating
        // the given book.
        RatingUtils.UpdatingRatingChangedHandler handler = new RatingUtils.UpdatingRatingChangedHandler(
                getGoodActivity(), book, this, new ComponentTracker(this),
                experimentTracker);
        // A new handler is created on every update() call, so the bar is bound to the most recent
        // book, activity and experiment tracker.
        RatingUtils.addRatingOnClickSelector(
                getGoodActivity(), this,
                (RatingBar) findViewById(R.id.rating_widget_bar), handler);
    }
    public void setRatingChangedListener(RatingUtils.OnRatingChangedListener listener) {
        ratingChangedListener = listener;
    }


    @Override
    public void onRatingChanged(int newRating) {
        // Update the label to reflect the rating status.
        TextView textView = (TextView) findViewById(R.id.rating_widget_text);
        // Any positive rating selects the rated text; zero selects the not-rated text. For
        // example, 3 gives the rated label and 0 gives the not-rated one.
        textView.setText(getContext().getString(newRating > 0 ?
                R.string.rating_widget_rated_text :
                R.string.rating_widget_not_rated_text));

        RatingBar ratingBar = (RatingBar) findViewById(R.id.rating_widget_bar);
        ratingBar.setRating(newRating);

        // The outside listener is optional; when none is set, the change only updates this widget.
        if (null != ratingChangedListener) {
            ratingChangedListener.onRatingChanged(newRating);
        }
    }

    public void setExperimentTracker(ExperimentTracker experimentTracker) {
        this.experimentTracker = experimentTracker;
    }
}
