/*
 * Binds the reading challenge section error layout, exposing a button container, a loading
 * spinner, a reload image, and the root itself as errorContainer. bind looks up the three children
 * in order, stops at the first one absent and reports its resource name. inflate only produces a
 * view and passes it to bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ReadingChallengeSectionErrorBinding implements ViewBinding {

  @NonNull private final ConstraintLayout rootView;

  @NonNull public final FrameLayout buttonContainer;

  /**
   * Same object as rootView: bind assigns it from the root cast, not from a child lookup.
   */
  @NonNull public final ConstraintLayout errorContainer;

  @NonNull public final ProgressBar loadingSpinner;

  @NonNull public final ImageView reloadButton;

  private ReadingChallengeSectionErrorBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull FrameLayout buttonContainer,
      @NonNull ConstraintLayout errorContainer,
      @NonNull ProgressBar loadingSpinner,
      @NonNull ImageView reloadButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.errorContainer = errorContainer;
    this.loadingSpinner = loadingSpinner;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadingChallengeSectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadingChallengeSectionErrorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. When attachToParent is true the
    // view is added explicitly, so parent must be non-null.
    View root = inflater.inflate(R.layout.reading_challenge_section_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingChallengeSectionErrorBinding bind(@NonNull View rootView) {
    // On a missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // This cast runs after button_container is checked. A missing button container is therefore
      // reported before a non-ConstraintLayout root can raise ClassCastException.
      ConstraintLayout errorContainer = (ConstraintLayout) rootView;

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.reload_button;
      ImageView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      return new ReadingChallengeSectionErrorBinding(
          (ConstraintLayout) rootView, buttonContainer, errorContainer, loadingSpinner, reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: button_container and loading_spinner are present but reload_button is absent. id
    // was last set to R.id.reload_button, so the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
