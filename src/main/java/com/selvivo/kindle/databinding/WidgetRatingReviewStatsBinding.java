/*
 * Binds the views of the widget_rating_review_stats layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up the five required descendants in a fixed order and then either constructs
 * the binding or throws, naming the first absent id. The resulting object only holds these
 * references and keeps no other state.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class WidgetRatingReviewStatsBinding implements ViewBinding {
  /**
   * Kept as a plain View, so getRoot gives callers no layout-specific type, unlike bindings whose
   * root is cast to a concrete layout class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View statsRating;

  @NonNull
  public final TextView statsRatingAverage;

  @NonNull
  public final LinearLayout statsRatingContainer;

  @NonNull
  public final TextView statsRatingsTotal;

  @NonNull
  public final TextView statsReviewsTotal;

  private WidgetRatingReviewStatsBinding(@NonNull View rootView, @NonNull View statsRating,
      @NonNull TextView statsRatingAverage, @NonNull LinearLayout statsRatingContainer,
      @NonNull TextView statsRatingsTotal, @NonNull TextView statsReviewsTotal) {
    this.rootView = rootView;
    this.statsRating = statsRating;
    this.statsRatingAverage = statsRatingAverage;
    this.statsRatingContainer = statsRatingContainer;
    this.statsRatingsTotal = statsRatingsTotal;
    this.statsReviewsTotal = statsReviewsTotal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRatingReviewStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRatingReviewStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters for the
    // root, while the decision to attach is left to the next step, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.widget_rating_review_stats, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRatingReviewStatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.stats_rating;
      View statsRating = ViewBindings.findChildViewById(rootView, id);
      // Checks run in declaration order. If stats_rating is present and stats_rating_average is
      // absent, id is left at R.id.stats_rating_average and the three later views are never
      // searched.
      if (statsRating == null) {
        break missingId;
      }

      id = R.id.stats_rating_average;
      TextView statsRatingAverage = ViewBindings.findChildViewById(rootView, id);
      if (statsRatingAverage == null) {
        break missingId;
      }

      id = R.id.stats_rating_container;
      LinearLayout statsRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsRatingContainer == null) {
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

      // Reached only after all five lookups returned non-null, which is what makes every field's
      // NonNull annotation hold.
      return new WidgetRatingReviewStatsBinding(rootView, statsRating, statsRatingAverage,
          statsRatingContainer, statsRatingsTotal, statsReviewsTotal);
    }
    // Only reached through a break, with id holding the failed lookup; getResourceName turns that
    // number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
