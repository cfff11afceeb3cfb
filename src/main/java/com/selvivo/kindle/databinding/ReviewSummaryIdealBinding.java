/*
 * Binds the review summary layout whose root LinearLayout holds a FlowLayout container for the
 * average rating, a rating bar and three text views for the average, the ratings total and the
 * reviews total. inflate builds R.layout.review_summary_ideal and hands the root to bind. bind
 * looks up five children by id, stopping at the first absent one with a NullPointerException
 * naming it, and exposes the root twice: through getRoot() and as bookpageInformation.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ReviewSummaryIdealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlowLayout from org.apmem.tools.layouts rather than a platform container.
   */
  @NonNull
  public final FlowLayout avgRatingContainer;

  /**
   * Same object as rootView, not a child view; it has no id lookup of its own.
   */
  @NonNull
  public final LinearLayout bookpageInformation;

  @NonNull
  public final AppCompatRatingBar statsRating;

  @NonNull
  public final TextView statsRatingAverage;

  @NonNull
  public final TextView statsRatingsTotal;

  @NonNull
  public final TextView statsReviewsTotal;

  private ReviewSummaryIdealBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout avgRatingContainer, @NonNull LinearLayout bookpageInformation,
      @NonNull AppCompatRatingBar statsRating, @NonNull TextView statsRatingAverage,
      @NonNull TextView statsRatingsTotal, @NonNull TextView statsReviewsTotal) {
    this.rootView = rootView;
    this.avgRatingContainer = avgRatingContainer;
    this.bookpageInformation = bookpageInformation;
    this.statsRating = statsRating;
    this.statsRatingAverage = statsRatingAverage;
    this.statsRatingsTotal = statsRatingsTotal;
    this.statsReviewsTotal = statsReviewsTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewSummaryIdealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryIdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; parent, if given, only
    // supplies layout params until addView runs, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.review_summary_ideal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryIdealBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avg_rating_container;
      FlowLayout avgRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (avgRatingContainer == null) {
        break missingId;
      }

      // The root view is used directly for this field instead of a child lookup, and id is left
      // untouched, which is harmless because no break comes before the next assignment. A root of
      // another type throws ClassCastException here, before the remaining lookups run.
      LinearLayout bookpageInformation = (LinearLayout) rootView;

      id = R.id.stats_rating;
      AppCompatRatingBar statsRating = ViewBindings.findChildViewById(rootView, id);
      if (statsRating == null) {
        break missingId;
      }

      id = R.id.stats_rating_average;
      TextView statsRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (statsRatingAverage == null) {
        break missingId;
      }

      id = R.id.stats_ratings_total;
      TextView statsRatingsTotal = ViewBindings.findChildViewById(rootView, id);
      if (statsRatingsTotal == null) {
        break missingId;
      }

      id = R.id.stats_reviews_total;
      TextView statsReviewsTotal = ViewBindings.findChildViewById(rootView, id);
      if (statsReviewsTotal == null) {
        break missingId;
      }

      // rootView and bookpageInformation both refer to the same LinearLayout.
      return new ReviewSummaryIdealBinding((LinearLayout) rootView, avgRatingContainer,
          bookpageInformation, statsRating, statsRatingAverage, statsRatingsTotal,
          statsReviewsTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
