/*
 * Binds the diamond-icon layout, a ConstraintLayout root holding four cover ImageViews (top,
 * bottom, start and end) plus a Guideline. inflate creates the views and delegates to bind. bind
 * finds every child by id in a fixed order and builds the binding only when all five are present.
 * listopiaIconConstraintLayout and getRoot both give the same root object, and the guideline is
 * exposed as a typed field alongside the covers.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListopiaListDiamondIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView featuredListDiamondIconCoverBottom;

  @NonNull
  public final ImageView featuredListDiamondIconCoverEnd;

  @NonNull
  public final ImageView featuredListDiamondIconCoverStart;

  @NonNull
  public final ImageView featuredListDiamondIconCoverTop;

  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  /**
   * Guideline is a ConstraintLayout helper view. It is looked up like the covers, and a missing
   * one fails bind the same way.
   */
  @NonNull
  public final Guideline middleBookGuideline;

  private ListopiaListDiamondIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView featuredListDiamondIconCoverBottom,
      @NonNull ImageView featuredListDiamondIconCoverEnd,
      @NonNull ImageView featuredListDiamondIconCoverStart,
      @NonNull ImageView featuredListDiamondIconCoverTop,
      @NonNull ConstraintLayout listopiaIconConstraintLayout, @NonNull Guideline middleBookGuideline) {
    this.rootView = rootView;
    this.featuredListDiamondIconCoverBottom = featuredListDiamondIconCoverBottom;
    this.featuredListDiamondIconCoverEnd = featuredListDiamondIconCoverEnd;
    this.featuredListDiamondIconCoverStart = featuredListDiamondIconCoverStart;
    this.featuredListDiamondIconCoverTop = featuredListDiamondIconCoverTop;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
    this.middleBookGuideline = middleBookGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaListDiamondIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaListDiamondIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent without
    // adding it. addView then runs only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.listopia_list_diamond_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaListDiamondIconBinding bind(@NonNull View rootView) {
    // id holds the last looked-up child, so a missing one can be named below.
    int id;
    // Lookups run bottom, end, start, top, then guideline, and the first null wins. With only the
    // guideline absent, all four covers are found, id ends as the guideline's id, and the
    // exception names it.
    missingId: {
      id = R.id.featured_list_diamond_icon_cover_bottom;
      ImageView featuredListDiamondIconCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiamondIconCoverBottom == null) {
        break missingId;
      }

      id = R.id.featured_list_diamond_icon_cover_end;
      ImageView featuredListDiamondIconCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiamondIconCoverEnd == null) {
        break missingId;
      }

      id = R.id.featured_list_diamond_icon_cover_start;
      ImageView featuredListDiamondIconCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiamondIconCoverStart == null) {
        break missingId;
      }

      id = R.id.featured_list_diamond_icon_cover_top;
      ImageView featuredListDiamondIconCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (featuredListDiamondIconCoverTop == null) {
        break missingId;
      }

      // The cast sits between the cover and guideline lookups, so a root of another type throws
      // ClassCastException before the guideline is checked.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.middle_book_guideline;
      Guideline middleBookGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleBookGuideline == null) {
        break missingId;
      }

      return new ListopiaListDiamondIconBinding((ConstraintLayout) rootView,
          featuredListDiamondIconCoverBottom, featuredListDiamondIconCoverEnd,
          featuredListDiamondIconCoverStart, featuredListDiamondIconCoverTop,
          listopiaIconConstraintLayout, middleBookGuideline);
    }
    // Reached only through break; getResourceName turns the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
