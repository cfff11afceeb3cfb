/*
 * Binds the review summary popover layout: a LinearLayout root with an average-rating container, a
 * rating bar, three count text views and an optional ratings-and-reviews container. inflate builds
 * R.layout.review_summary_popover and passes the root to bind. bind requires every child except
 * that optional container, throws a NullPointerException naming the first required id it cannot
 * find, and exposes the root both through getRoot() and as bookpageInformation.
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

public final class ReviewSummaryPopoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the field of the same name in ReviewSummaryIdealBinding, this container is a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout avgRatingContainer;

  /**
   * Same object as rootView, not a child view.
   */
  @NonNull
  public final LinearLayout bookpageInformation;

  /**
   * Null when the inflated layout has no child with this id, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout ratingsAndReviewsContainer;

  @NonNull
  public final AppCompatRatingBar statsRating;

  @NonNull
  public final TextView statsRatingAverage;

  @NonNull
  public final TextView statsRatingsTotal;

  @NonNull
  public final TextView statsReviewsTotal;

  private ReviewSummaryPopoverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout avgRatingContainer, @NonNull LinearLayout bookpageInformation,
      @Nullable LinearLayout ratingsAndReviewsContainer, @NonNull AppCompatRatingBar statsRating,
      @NonNull TextView statsRatingAverage, @NonNull TextView statsRatingsTotal,
      @NonNull TextView statsReviewsTotal) {
    this.rootView = rootView;
    this.avgRatingContainer = avgRatingContainer;
    this.bookpageInformation = bookpageInformation;
    this.ratingsAndReviewsContainer = ratingsAndReviewsContainer;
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
  public static ReviewSummaryPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewSummaryPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the popover root itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.review_summary_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewSummaryPopoverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.avg_rating_container;
      LinearLayout avgRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (avgRatingContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout bookpageInformation = (LinearLayout) rootView;

      // Optional: only present in some layout variants.
      id = R.id.ratings_and_reviews_container;
      // No null check and no break: a missing container just yields a null field, and id is
      // overwritten by the next lookup, so this id never appears in the error message.
      LinearLayout ratingsAndReviewsContainer = ViewBindings.findChildViewById(rootView, id);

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

      return new ReviewSummaryPopoverBinding((LinearLayout) rootView, avgRatingContainer,
          bookpageInformation, ratingsAndReviewsContainer, statsRating, statsRatingAverage,
          statsRatingsTotal, statsReviewsTotal);
    }
    // id is the required lookup that failed, e.g. R.id.stats_ratings_total if the rating bar and
    // average were found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
