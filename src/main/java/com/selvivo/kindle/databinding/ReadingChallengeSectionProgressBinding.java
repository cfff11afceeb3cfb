/*
 * Binds the reading challenge progress layout, exposing a CircularProfileProgressView, a
 * Guideline, two text views, a ProgressBar, an inner ConstraintLayout, and the root itself as
 * progressContainer. bind checks six children in a fixed order and returns only when all are
 * present. The first absent one ends the block and is reported by resource name. inflate inflates
 * the layout, optionally adds it to a parent, and delegates to bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ReadingChallengeSectionProgressBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  /**
   * bind only checks that a view exists under circular_profile_view and that it converts to this
   * type.
   */
  @NonNull public final CircularProfileProgressView circularProfileView;

  @NonNull public final Guideline middleHorizontalGuideline;

  @NonNull public final TextView numberOfBooksTextView;

  @NonNull public final ProgressBar progressBar;

  /**
   * Refers to the root itself. bind assigns it from the cast rootView, so it and getRoot return
   * the same object.
   */
  @NonNull public final ConstraintLayout progressContainer;

  /**
   * A child ConstraintLayout distinct from the root, found by its own id.
   */
  @NonNull public final ConstraintLayout progressContainerAccessibility;

  @NonNull public final TextView progressPercentTextView;

  private ReadingChallengeSectionProgressBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull CircularProfileProgressView circularProfileView,
      @NonNull Guideline middleHorizontalGuideline,
      @NonNull TextView numberOfBooksTextView,
      @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressContainer,
      @NonNull ConstraintLayout progressContainerAccessibility,
      @NonNull TextView progressPercentTextView) {
    this.rootView = rootView;
    this.circularProfileView = circularProfileView;
    this.middleHorizontalGuideline = middleHorizontalGuideline;
    this.numberOfBooksTextView = numberOfBooksTextView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressContainerAccessibility = progressContainerAccessibility;
    this.progressPercentTextView = progressPercentTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeSectionProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeSectionProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. A true attachToParent then calls addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.reading_challenge_section_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeSectionProgressBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.circular_profile_view;
      CircularProfileProgressView circularProfileView = ViewBindings.findChildViewById(rootView, id);
      if (circularProfileView == null) {
        break missingId;
      }

      id = R.id.middle_horizontal_guideline;
      // A Guideline is still a view in the hierarchy, so it is found like the others, and its
      // absence fails the bind too.
      Guideline middleHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.number_of_books_text_view;
      TextView numberOfBooksTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfBooksTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast comes after progress_bar is checked, so the four earlier missing-view cases are
      // reported before a wrong root type would throw ClassCastException.
      ConstraintLayout progressContainer = (ConstraintLayout) rootView;

      id = R.id.progress_container_accessibility;
      ConstraintLayout progressContainerAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerAccessibility == null) {
        break missingId;
      }

      id = R.id.progress_percent_text_view;
      TextView progressPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressPercentTextView == null) {
        break missingId;
      }

      return new ReadingChallengeSectionProgressBinding(
          (ConstraintLayout) rootView,
          circularProfileView,
          middleHorizontalGuideline,
          numberOfBooksTextView,
          progressBar,
          progressContainer,
          progressContainerAccessibility,
          progressPercentTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if every view through progress_container_accessibility exists but
    // progress_percent_text_view does not, id was last set to that id and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
