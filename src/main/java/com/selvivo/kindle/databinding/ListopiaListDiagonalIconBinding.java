/*
 * Binds the diagonal-icon layout, a ConstraintLayout root with three cover ImageViews: start,
 * middle and end. Callers go through inflate, which builds the views from the layout resource, or
 * through bind on an existing tree. Either way the covers are found once and stored in final
 * fields. The field listopiaIconConstraintLayout holds the same ConstraintLayout that getRoot
 * returns.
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

public final class ListopiaListDiagonalIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListDiagonalCoverEnd;

  @NonNull
  public final ImageView featuredListDiagonalCoverMiddle;

  @NonNull
  public final ImageView featuredListDiagonalCoverStart;

  /**
   * Set from the cast root in bind, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  private ListopiaListDiagonalIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListDiagonalCoverEnd,
      @NonNull ImageView featuredListDiagonalCoverMiddle,
      @NonNull ImageView featuredListDiagonalCoverStart,
      @NonNull ConstraintLayout listopiaIconConstraintLayout) {
    this.rootView = rootView;
    this.featuredListDiagonalCoverEnd = featuredListDiagonalCoverEnd;
    this.featuredListDiagonalCoverMiddle = featuredListDiagonalCoverMiddle;
    this.featuredListDiagonalCoverStart = featuredListDiagonalCoverStart;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListDiagonalIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListDiagonalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so a null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.listopia_list_diagonal_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListDiagonalIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw. Because id always holds
    // the id just tried, a tree lacking only the start cover reports that cover's resource name
    // after end and middle were found.
    missingId: {
      id = R.id.featured_list_diagonal_cover_end;
      ImageView featuredListDiagonalCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiagonalCoverEnd == null) {
        break missingId;
      }

      id = R.id.featured_list_diagonal_cover_middle;
      ImageView featuredListDiagonalCoverMiddle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiagonalCoverMiddle == null) {
        break missingId;
      }

      id = R.id.featured_list_diagonal_cover_start;
      ImageView featuredListDiagonalCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiagonalCoverStart == null) {
        break missingId;
      }

      // The cast happens after all three covers are found, so a missing cover is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaListDiagonalIconBinding((ConstraintLayout) rootView,
          featuredListDiagonalCoverEnd, featuredListDiagonalCoverMiddle,
          featuredListDiagonalCoverStart, listopiaIconConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
