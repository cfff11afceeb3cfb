/*
 * Binds a screen layout: a ConstraintLayout root holding a toolbar, a loading ProgressBar, two
 * FrameLayout containers and a ViewStub. inflate builds the tree and passes it to bind, which
 * looks up each child in order. bind returns a holder of final references, or throws naming the
 * first ID that is absent. The holder only exposes the views; showing the spinner, filling the
 * containers or inflating the stub is left to other code.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ShelverActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * This field refers to the stub itself. Inflating a ViewStub replaces it in the tree, and this
   * field keeps pointing at the stub, not at the layout the stub produces.
   */
  @NonNull
  public final ViewStub pageError;

  /**
   * This is the same object as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final ConstraintLayout shelverActivity;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one. A platform Toolbar under this ID
   * would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ShelverActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull FrameLayout mainContentContainer,
      @NonNull FrameLayout overlayContainer, @NonNull ViewStub pageError,
      @NonNull ConstraintLayout shelverActivity, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.mainContentContainer = mainContentContainer;
    this.overlayContainer = overlayContainer;
    this.pageError = pageError;
    this.shelverActivity = shelverActivity;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelverActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelverActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shelver_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelverActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.page_error;
      // The stub must still be in the hierarchy when bind runs. Once a ViewStub is inflated it
      // removes itself from its parent, and this lookup would no longer find it.
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      // The root is cast rather than looked up because it is rootView itself. Placing this between
      // lookups does not affect which missing ID is reported.
      ConstraintLayout shelverActivity = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ShelverActivityBinding((ConstraintLayout) rootView, loadingSpinner,
          mainContentContainer, overlayContainer, pageError, shelverActivity, toolbar);
    }
    // id holds the ID of the lookup that came back null; for example, a layout without a toolbar
    // ends here naming toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
