/*
 * Binds the listopia_stacked_list_diamond_icon layout to typed fields. The layout holds four cover
 * ImageViews (top, bottom, start, end) and a Guideline. The inflate overloads funnel into bind,
 * which casts the root first and then looks up the guideline and the four covers in order. It
 * returns a binding only when all five are found; otherwise it throws with the missing view's
 * resource name.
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

public final class ListopiaStackedListDiamondIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listopiaIconConstraintLayout;

  /**
   * Required just like the covers: a layout without this guideline fails in bind.
   */
  @NonNull
  public final Guideline middleBookGuideline;

  @NonNull
  public final ImageView topListDiamondIconCoverBottom;

  @NonNull
  public final ImageView topListDiamondIconCoverEnd;

  @NonNull
  public final ImageView topListDiamondIconCoverStart;

  @NonNull
  public final ImageView topListDiamondIconCoverTop;

  /**
   * Private; bind supplies the root twice, once as rootView and once as
   * listopiaIconConstraintLayout.
   */
  private ListopiaStackedListDiamondIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listopiaIconConstraintLayout,
      @NonNull Guideline middleBookGuideline, @NonNull ImageView topListDiamondIconCoverBottom,
      @NonNull ImageView topListDiamondIconCoverEnd,
      @NonNull ImageView topListDiamondIconCoverStart, @NonNull ImageView topListDiamondIconCoverTop) {
    this.rootView = rootView;
    this.listopiaIconConstraintLayout = listopiaIconConstraintLayout;
    this.middleBookGuideline = middleBookGuideline;
    this.topListDiamondIconCoverBottom = topListDiamondIconCoverBottom;
    this.topListDiamondIconCoverEnd = topListDiamondIconCoverEnd;
    this.topListDiamondIconCoverStart = topListDiamondIconCoverStart;
    this.topListDiamondIconCoverTop = topListDiamondIconCoverTop;
  }

  /**
   * Returns the same object as listopiaIconConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaStackedListDiamondIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is only used for layout params unless attachToParent is true. In that case parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static ListopiaStackedListDiamondIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listopia_stacked_list_diamond_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListDiamondIconBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Unlike the other bindings here, the cast happens before any lookup. A root that is not a
      // ConstraintLayout fails with ClassCastException even when every child is present.
      ConstraintLayout listopiaIconConstraintLayout = (ConstraintLayout) rootView;

      // Lookups go guideline, bottom, end, start, top, and the first null stops the chain. With
      // both the guideline and the bottom cover missing, only the guideline is reported, because
      // id still holds R.id.middle_book_guideline at the break.
      id = R.id.middle_book_guideline;
      Guideline middleBookGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleBookGuideline == null) {
        break missingId;
      }

      id = R.id.top_list_diamond_icon_cover_bottom;
      ImageView topListDiamondIconCoverBottom = ViewBindings.findChildViewById(rootView, id);
      if (topListDiamondIconCoverBottom == null) {
        break missingId;
      }

      id = R.id.top_list_diamond_icon_cover_end;
      ImageView topListDiamondIconCoverEnd = ViewBindings.findChildViewById(rootView, id);
      if (topListDiamondIconCoverEnd == null) {
        break missingId;
      }

      id = R.id.top_list_diamond_icon_cover_start;
      ImageView topListDiamondIconCoverStart = ViewBindings.findChildViewById(rootView, id);
      if (topListDiamondIconCoverStart == null) {
        break missingId;
      }

      id = R.id.top_list_diamond_icon_cover_top;
      ImageView topListDiamondIconCoverTop = ViewBindings.findChildViewById(rootView, id);
      if (topListDiamondIconCoverTop == null) {
        break missingId;
      }

      return new ListopiaStackedListDiamondIconBinding((ConstraintLayout) rootView,
          listopiaIconConstraintLayout, middleBookGuideline, topListDiamondIconCoverBottom,
          topListDiamondIconCoverEnd, topListDiamondIconCoverStart, topListDiamondIconCoverTop);
    }
    // Only a break reaches this point, so id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
