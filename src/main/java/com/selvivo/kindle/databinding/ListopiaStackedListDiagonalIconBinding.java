/*
 * Binds the listopia_stacked_list_diagonal_icon layout to typed fields for its three diagonal
 * cover ImageViews and its root. Both inflate overloads end in bind, which checks each required
 * child in turn. If one is absent, bind throws a NullPointerException carrying the resource name
 * of the first missing child. A returned binding therefore has every public field non-null.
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

public final class ListopiaStackedListDiagonalIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListDiagonalCoverEnd;

  @NonNull
  public final ImageView featuredListDiagonalCoverMiddle;

  @NonNull
  public final ImageView featuredListDiagonalCoverStart;

  /**
   * Refers to the root itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  /**
   * Private: the only caller is bind, and only once all three covers have been found.
   */
  private ListopiaStackedListDiagonalIconBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent is given, so no layout params are generated for the root and it stays detached.
   */
  @NonNull
  public static ListopiaStackedListDiagonalIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaStackedListDiagonalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The explicit addView below attaches only when requested,
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.listopia_stacked_list_diagonal_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListDiagonalIconBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Order is end, middle, start. If end and middle exist but start does not, id equals
    // R.id.featured_list_diagonal_cover_start at the break, and that name is reported.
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

      // The cast comes after the lookups, so a missing child is reported before a wrongly typed
      // root is noticed.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaStackedListDiagonalIconBinding((ConstraintLayout) rootView,
          featuredListDiagonalCoverEnd, featuredListDiagonalCoverMiddle,
          featuredListDiagonalCoverStart, listopiaIconConstraintLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
