/*
 * Binds the individual_rating layout: a LinearLayout root containing a rating bar, a progress bar
 * and a percentage text. inflate builds the tree from the layout and delegates to bind, which
 * resolves the three children in order and then returns the holder. A missing child stops binding
 * with a NullPointerException naming that child's ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class IndividualRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatRatingBar histogramStatsRating;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final LinearLayout individualRating;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressPercent;

  private IndividualRatingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatRatingBar histogramStatsRating,
      @NonNull LinearLayout individualRating, @NonNull ProgressBar progressBar,
      @NonNull TextView progressPercent) {
    this.rootView = rootView;
    this.histogramStatsRating = histogramStatsRating;
    this.individualRating = individualRating;
    this.progressBar = progressBar;
    this.progressPercent = progressPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndividualRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndividualRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created with attachToParent false, so parent only provides layout params; attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.individual_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndividualRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.histogram_stats_rating;
      AppCompatRatingBar histogramStatsRating = ViewBindings.findChildViewById(rootView, id);
      if (histogramStatsRating == null) {
        break missingId;
      }

      // No lookup is made for this field: the root itself is cast and reused, so it cannot be
      // reported missing, and a root that is not a LinearLayout fails here with ClassCastException
      // before the progress views are searched.
      LinearLayout individualRating = (LinearLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      return new IndividualRatingBinding((LinearLayout) rootView, histogramStatsRating,
          individualRating, progressBar, progressPercent);
    }
    // Example: if histogram_stats_rating and progress_bar are found but progress_percent is not,
    // id is R.id.progress_percent when the block exits, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
