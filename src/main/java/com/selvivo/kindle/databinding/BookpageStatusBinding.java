/*
 * Binds the book-page status section, rooted at a LinearLayout, to typed fields for the
 * WtrAndRatingWidget, the progress bar and its percentage text, the onPageProgressUpdate text view
 * and an update-progress button. inflate builds the views from the layout resource and hands the
 * root to bind. bind checks six child IDs in a fixed order and either builds the holder or throws
 * naming the first absent ID. The fields are final and set once in the private constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class BookpageStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, cast from the view passed to bind.
   */
  @NonNull
  public final LinearLayout bookpageStatusSection;

  @NonNull
  public final TextView onPageProgressUpdate;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  @NonNull
  public final Button updateProgressButton;

  private BookpageStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookpageStatusSection,
      @NonNull TextView onPageProgressUpdate, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressContainer, @NonNull TextView progressPercent,
      @NonNull WtrAndRatingWidget readStatusWrapper, @NonNull Button updateProgressButton) {
    this.rootView = rootView;
    this.bookpageStatusSection = bookpageStatusSection;
    this.onPageProgressUpdate = onPageProgressUpdate;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.progressPercent = progressPercent;
    this.readStatusWrapper = readStatusWrapper;
    this.updateProgressButton = updateProgressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no container layout parameters apply to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater; a true attachToParent with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.bookpage_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException instead of reporting a missing ID.
      final LinearLayout bookpageStatusSection = (LinearLayout) rootView;

      final TextView onPageProgressUpdate = ViewBindings.findChildViewById(rootView, R.id.on_page_progress_update);
      if (onPageProgressUpdate == null) {
        id = R.id.on_page_progress_update;
        break missingId;
      }

      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      final LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progress_container);
      if (progressContainer == null) {
        id = R.id.progress_container;
        break missingId;
      }

      final TextView progressPercent = ViewBindings.findChildViewById(rootView, R.id.progress_percent);
      if (progressPercent == null) {
        id = R.id.progress_percent;
        break missingId;
      }

      final WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, R.id.read_status_wrapper);
      if (readStatusWrapper == null) {
        id = R.id.read_status_wrapper;
        break missingId;
      }

      // Last in the check order, so its ID is reported only when the five lookups before it
      // succeed.
      final Button updateProgressButton = ViewBindings.findChildViewById(rootView, R.id.update_progress_button);
      if (updateProgressButton == null) {
        id = R.id.update_progress_button;
        break missingId;
      }

      return new BookpageStatusBinding((LinearLayout) rootView, bookpageStatusSection,
          onPageProgressUpdate, progressBar, progressContainer, progressPercent, readStatusWrapper,
          updateProgressButton);
    }
    // Produces the package-qualified resource name and throws it as the message; for example, it
    // ends in id/progress_bar when on_page_progress_update is present and progress_bar is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
