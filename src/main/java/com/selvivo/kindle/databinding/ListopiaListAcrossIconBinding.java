/*
 * Binds the across-icon layout, a ConstraintLayout root holding three cover ImageViews named
 * start, middle and end. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up each cover by id and fails at once if any is absent. The root is exposed twice,
 * through getRoot and through listopiaIconConstraintLayout, and both refer to the same object.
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

public final class ListopiaListAcrossIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListAcrossCoverEnd;

  @NonNull
  public final ImageView featuredListAcrossCoverMiddle;

  @NonNull
  public final ImageView featuredListAcrossCoverStart;

  /**
   * Same object as the root; bind assigns it from the cast rootView rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  private ListopiaListAcrossIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListAcrossCoverEnd,
      @NonNull ImageView featuredListAcrossCoverMiddle,
      @NonNull ImageView featuredListAcrossCoverStart,
      @NonNull ConstraintLayout listopiaIconConstraintLayout) {
    this.rootView = rootView;
    this.featuredListAcrossCoverEnd = featuredListAcrossCoverEnd;
    this.featuredListAcrossCoverMiddle = featuredListAcrossCoverMiddle;
    this.featuredListAcrossCoverStart = featuredListAcrossCoverStart;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListAcrossIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListAcrossIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false and addView is called afterwards, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.listopia_list_across_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListAcrossIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // Each lookup sets id before its null check, and break skips the return, so the throw below
    // names the first missing child in check order. For example, if end is found but middle is
    // not, the message carries the middle cover's resource name and no binding is built.
    missingId: {
      id = R.id.featured_list_across_cover_end;
      ImageView featuredListAcrossCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverEnd == null) {
        break missingId;
      }

      id = R.id.featured_list_across_cover_middle;
      ImageView featuredListAcrossCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverMiddle == null) {
        break missingId;
      }

      id = R.id.featured_list_across_cover_start;
      ImageView featuredListAcrossCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredListAcrossCoverStart == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, outside the
      // missing-id path.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaListAcrossIconBinding((ConstraintLayout) rootView,
          featuredListAcrossCoverEnd, featuredListAcrossCoverMiddle, featuredListAcrossCoverStart,
          listopiaIconConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
