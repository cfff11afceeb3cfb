/*
 * Binds the top information block of a book page: title and author labels, a review summary and a
 * flex container for series entries, all under a LinearLayout. inflate builds the layout, and bind
 * resolves the children by ID in turn, returning a holder or throwing with the first missing
 * resource name. The review summary is itself a nested layout, so it is exposed through its own
 * binding instead of a bare view.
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
import com.google.android.flexbox.FlexboxLayout;

public final class BookpageInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookInfoAuthor;

  @NonNull
  public final TextView bookInfoTitle;

  @NonNull
  public final LinearLayout bookpageInformation;

  @NonNull
  public final ReviewSummaryIdealBinding reviewSummary;

  @NonNull
  public final FlexboxLayout seriesContainer;

  private BookpageInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookInfoAuthor, @NonNull TextView bookInfoTitle,
      @NonNull LinearLayout bookpageInformation, @NonNull ReviewSummaryIdealBinding reviewSummary,
      @NonNull FlexboxLayout seriesContainer) {
    this.rootView = rootView;
    this.bookInfoAuthor = bookInfoAuthor;
    this.bookInfoTitle = bookInfoTitle;
    this.bookpageInformation = bookpageInformation;
    this.reviewSummary = reviewSummary;
    this.seriesContainer = seriesContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookpage_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_info_author;
      TextView bookInfoAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoAuthor == null) {
        break missingId;
      }

      id = R.id.book_info_title;
      TextView bookInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoTitle == null) {
        break missingId;
      }

      // This field is the LinearLayout root itself, taken by cast because the child search does
      // not look at the root. The cast runs after both labels are found, so a wrong root type only
      // surfaces when those labels exist.
      LinearLayout bookpageInformation = (LinearLayout) rootView;

      id = R.id.review_summary;
      View reviewSummary = ViewBindings.findChildViewById(rootView, id);
      if (reviewSummary == null) {
        break missingId;
      }
      // The summary's inner views are resolved by its own bind. Anything that bind throws
      // propagates out of this method before series_container is checked.
      ReviewSummaryIdealBinding reviewSummaryBinding = ReviewSummaryIdealBinding.bind(reviewSummary);

      id = R.id.series_container;
      FlexboxLayout seriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (seriesContainer == null) {
        break missingId;
      }

      return new BookpageInformationBinding((LinearLayout) rootView, bookInfoAuthor, bookInfoTitle,
          bookpageInformation, reviewSummaryBinding, seriesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
