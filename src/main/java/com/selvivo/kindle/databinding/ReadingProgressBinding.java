/*
 * Holds typed references to the reading progress layout's root RelativeLayout, its progress bar
 * and three text views, so callers avoid repeated id lookups. Both inflate overloads build
 * R.layout.reading_progress and hand the root to bind, which looks up each child by id in a fixed
 * order and builds the binding only if all four are found. A missing child ends the lookup at once
 * with a NullPointerException naming that id, so a partly bound object is never returned.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar readingProgressBar;

  @NonNull
  public final TextView readingProgressBookPages;

  @NonNull
  public final TextView readingProgressLabel;

  @NonNull
  public final TextView readingProgressWithoutTotalPages;

  private ReadingProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar readingProgressBar, @NonNull TextView readingProgressBookPages,
      @NonNull TextView readingProgressLabel, @NonNull TextView readingProgressWithoutTotalPages) {
    this.rootView = rootView;
    this.readingProgressBar = readingProgressBar;
    this.readingProgressBookPages = readingProgressBookPages;
    this.readingProgressLabel = readingProgressLabel;
    this.readingProgressWithoutTotalPages = readingProgressWithoutTotalPages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent layout params, and false leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; attaching is then done by hand, which keeps bind working on the right view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.reading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.reading_progress_bar;
      ProgressBar readingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressBar == null) {
        break missingId;
      }

      id = R.id.reading_progress_book_pages;
      TextView readingProgressBookPages = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressBookPages == null) {
        break missingId;
      }

      id = R.id.reading_progress_label;
      TextView readingProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressLabel == null) {
        break missingId;
      }

      id = R.id.reading_progress_without_total_pages;
      TextView readingProgressWithoutTotalPages = ViewBindings.findChildViewById(rootView, id);
      if (readingProgressWithoutTotalPages == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ReadingProgressBinding((RelativeLayout) rootView, readingProgressBar,
          readingProgressBookPages, readingProgressLabel, readingProgressWithoutTotalPages);
    }
    // Reached only through a break, so id holds the lookup that failed; e.g. if only the label is
    // missing, id is R.id.reading_progress_label and the message ends with a name such as
    // com.selvivo.kindle:id/reading_progress_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
