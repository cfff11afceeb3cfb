/*
 * Binds the listopia_stacked_list_rotated_icon layout: its ConstraintLayout root and three cover
 * ImageViews. inflate creates the tree from that layout, and bind resolves the covers by id. bind
 * either returns a binding whose public fields are all set or throws with the name of the first
 * cover not found.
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

public final class ListopiaStackedListRotatedIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListRotatedCoverEnd;

  @NonNull
  public final ImageView featuredListRotatedCoverMiddle;

  @NonNull
  public final ImageView featuredListRotatedCoverStart;

  /**
   * Not a separate child: bind assigns the cast root to it, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  private ListopiaStackedListRotatedIconBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Part of the ViewBinding contract; returns the root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ListopiaStackedListRotatedIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaStackedListRotatedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The view is therefore added
    // exactly once, by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listopia_stacked_list_rotated_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListRotatedIconBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Covers are checked end, middle, start. If the end cover is missing, the block is left at
    // once with id set to R.id.featured_list_rotated_cover_end, and the other two lookups are
    // skipped.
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

      // Cast without a check; a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      return new ListopiaStackedListRotatedIconBinding((ConstraintLayout) rootView,
          featuredListRotatedCoverEnd, featuredListRotatedCoverMiddle,
          featuredListRotatedCoverStart, listopiaIconConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
