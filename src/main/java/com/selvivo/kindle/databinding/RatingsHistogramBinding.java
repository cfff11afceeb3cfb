/*
 * Holds typed references to the views of the ratings histogram layout so callers reach them
 * without repeated id lookups. Either inflate method builds the view tree from
 * R.layout.ratings_histogram and hands its root to bind. bind finds each required child by id,
 * wraps the section header and the five rating rows in their own binding objects, and returns one
 * holder whose fields never change afterwards. If a required child is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled holder.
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

public final class RatingsHistogramBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to LinearLayout; getRoot returns it, and ratingsHistogram
   * refers to this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgRating;

  /**
   * A nested binding over the header child, so its own views are reached through this field rather
   * than looked up again.
   */
  @NonNull
  public final BookpageSectionHeaderBinding bookPageSectionHeader;

  /**
   * rating1 to rating5 are five bindings of the same row type, one for each child with ids
   * rating_1 through rating_5, kept in that numeric order.
   */
  @NonNull
  public final IndividualRatingBinding rating1;

  @NonNull
  public final IndividualRatingBinding rating2;

  @NonNull
  public final IndividualRatingBinding rating3;

  @NonNull
  public final IndividualRatingBinding rating4;

  @NonNull
  public final IndividualRatingBinding rating5;

  /**
   * Filled by bind with the root itself, not found by a child lookup, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout ratingsHistogram;

  @NonNull
  public final LinearLayout statsRatingContainer;

  @NonNull
  public final TextView totalRatings;

  private RatingsHistogramBinding(@NonNull LinearLayout rootView, @NonNull TextView avgRating,
      @NonNull BookpageSectionHeaderBinding bookPageSectionHeader,
      @NonNull IndividualRatingBinding rating1, @NonNull IndividualRatingBinding rating2,
      @NonNull IndividualRatingBinding rating3, @NonNull IndividualRatingBinding rating4,
      @NonNull IndividualRatingBinding rating5, @NonNull LinearLayout ratingsHistogram,
      @NonNull LinearLayout statsRatingContainer, @NonNull TextView totalRatings) {
    // The constructor is private, so every instance comes from bind, which has already confirmed
    // that each argument is non-null.
    this.rootView = rootView;
    this.avgRating = avgRating;
    this.bookPageSectionHeader = bookPageSectionHeader;
    this.rating1 = rating1;
    this.rating2 = rating2;
    this.rating3 = rating3;
    this.rating4 = rating4;
    this.rating5 = rating5;
    this.ratingsHistogram = ratingsHistogram;
    this.statsRatingContainer = statsRatingContainer;
    this.totalRatings = totalRatings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsHistogramBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and no layout params from a container are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsHistogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attaching, because with true the inflater returns the
    // parent rather than the new root and bind would search the wrong view; passing parent still
    // lets root layout params be built for it.
    View root = inflater.inflate(R.layout.ratings_histogram, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingsHistogramBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id
    // holding the first absent view; the views after it are never searched.
    missingId: {
      id = R.id.avg_rating;
      TextView avgRating = ViewBindings.findChildViewById(rootView, id);
      if (avgRating == null) {
        break missingId;
      }

      id = R.id.book_page_section_header;
      View bookPageSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookPageSectionHeader == null) {
        break missingId;
      }
      // The header child is bound through its own binding at once, before the rating rows are
      // looked up.
      BookpageSectionHeaderBinding bookPageSectionHeaderBinding = BookpageSectionHeaderBinding.bind(bookPageSectionHeader);

      id = R.id.rating_1;
      View rating1 = ViewBindings.findChildViewById(rootView, id);
      if (rating1 == null) {
        break missingId;
      }
      IndividualRatingBinding binding_rating1 = IndividualRatingBinding.bind(rating1);

      id = R.id.rating_2;
      View rating2 = ViewBindings.findChildViewById(rootView, id);
      if (rating2 == null) {
        break missingId;
      }
      IndividualRatingBinding binding_rating2 = IndividualRatingBinding.bind(rating2);

      id = R.id.rating_3;
      View rating3 = ViewBindings.findChildViewById(rootView, id);
      if (rating3 == null) {
        break missingId;
      }
      IndividualRatingBinding binding_rating3 = IndividualRatingBinding.bind(rating3);

      id = R.id.rating_4;
      View rating4 = ViewBindings.findChildViewById(rootView, id);
      if (rating4 == null) {
        break missingId;
      }
      IndividualRatingBinding binding_rating4 = IndividualRatingBinding.bind(rating4);

      id = R.id.rating_5;
      View rating5 = ViewBindings.findChildViewById(rootView, id);
      if (rating5 == null) {
        break missingId;
      }
      IndividualRatingBinding binding_rating5 = IndividualRatingBinding.bind(rating5);

      // A cast rather than a lookup, so it throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout ratingsHistogram = (LinearLayout) rootView;

      id = R.id.stats_rating_container;
      LinearLayout statsRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (statsRatingContainer == null) {
        break missingId;
      }

      id = R.id.total_ratings;
      TextView totalRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalRatings == null) {
        break missingId;
      }

      return new RatingsHistogramBinding((LinearLayout) rootView, avgRating,
          bookPageSectionHeaderBinding, binding_rating1, binding_rating2, binding_rating3,
          binding_rating4, binding_rating5, ratingsHistogram, statsRatingContainer, totalRatings);
    }
    // Example: if rating_3 is absent, id still holds R.id.rating_3, and getResourceName yields a
    // name of the form <package>:id/rating_3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
