/*
 * Binds the rotated-icon layout, a ConstraintLayout root with start, middle and end cover
 * ImageViews. inflate builds the views from the layout resource and passes them to bind. bind
 * finds each cover once and stores it in a final field, so callers never search the tree again.
 * listopiaIconConstraintLayout is not a separate child but the root itself, the same object
 * getRoot returns.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListopiaListRotatedIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListRotatedCoverEnd;

  @NonNull
  public final ImageView featuredListRotatedCoverMiddle;

  @NonNull
  public final ImageView featuredListRotatedCoverStart;

  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  private ListopiaListRotatedIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListRotatedCoverEnd,
      @NonNull ImageView featuredListRotatedCoverMiddle,
      @NonNull ImageView featuredListRotatedCoverStart,
      @NonNull ConstraintLayout listopiaIconConstraintLayout) {
    this.rootView = rootView;
    this.featuredListRotatedCoverEnd = featuredListRotatedCoverEnd;
    this.featuredListRotatedCoverMiddle = featuredListRotatedCoverMiddle;
    this.featuredListRotatedCoverStart = featuredListRotatedCoverStart;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListRotatedIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no parent layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListRotatedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below, not by the inflater, so a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.listopia_list_rotated_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListRotatedIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // Checks run end, middle, then start. A null from any lookup breaks to the throw with id still
    // set, so a tree missing both middle and start reports only middle.
    missingId: {
      id = R.id.featured_list_rotated_cover_end;
      ImageView featuredListRotatedCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredListRotatedCoverEnd == null) {
        break missingId;
      }

      id = R.id.featured_list_rotated_cover_middle;
      ImageView featuredListRotatedCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListRotatedCoverMiddle == null) {
        break missingId;
      }

      id = R.id.featured_list_rotated_cover_start;
      ImageView featuredListRotatedCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredListRotatedCoverStart == null) {
        break missingId;
      }

      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaListRotatedIconBinding((ConstraintLayout) rootView,
          featuredListRotatedCoverEnd, featuredListRotatedCoverMiddle,
          featuredListRotatedCoverStart, listopiaIconConstraintLayout);
    }
    // Only the first missing id is reported, and no binding object is created on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
