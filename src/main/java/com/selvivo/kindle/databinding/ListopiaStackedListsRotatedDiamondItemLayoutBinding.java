/*
 * Holds typed references to the views of the listopia_stacked_lists_rotated_diamond_item_layout
 * layout: a ConstraintLayout root, a left and a right group of five views each, and a guideline.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id, throws at the first one not found, and otherwise hands the root and all
 * eleven children to the private constructor. Since bind is the only caller of that constructor,
 * every field of a returned instance refers to a view found beneath the root, and none of the
 * fields change afterwards.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListDiamondIconView;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListRotatedIconView;

public final class ListopiaStackedListsRotatedDiamondItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which narrows the return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView leftFeaturedListIconCardView;

  @NonNull
  public final ConstraintLayout leftIcon;

  @NonNull
  public final TextView leftIconBookCount;

  @NonNull
  public final TextView leftIconListTitle;

  @NonNull
  public final ListopiaStackedListRotatedIconView leftIconView;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final CardView rightFeaturedListIconCardView;

  @NonNull
  public final ConstraintLayout rightIcon;

  @NonNull
  public final TextView rightIconBookCount;

  @NonNull
  public final TextView rightIconListTitle;

  /**
   * On the right this binding expects the diamond icon class, while the left side keeps the
   * rotated one; a view of any other class under right_icon_view fails its assignment in bind with
   * a ClassCastException.
   */
  @NonNull
  public final ListopiaStackedListDiamondIconView rightIconView;

  /**
   * Stores the references as given and checks nothing itself; bind has already confirmed each one
   * is present.
   */
  private ListopiaStackedListsRotatedDiamondItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
      @NonNull TextView leftIconBookCount, @NonNull TextView leftIconListTitle,
      @NonNull ListopiaStackedListRotatedIconView leftIconView, @NonNull Guideline middleGuideline,
      @NonNull CardView rightFeaturedListIconCardView, @NonNull ConstraintLayout rightIcon,
      @NonNull TextView rightIconBookCount, @NonNull TextView rightIconListTitle,
      @NonNull ListopiaStackedListDiamondIconView rightIconView) {
    this.rootView = rootView;
    this.leftFeaturedListIconCardView = leftFeaturedListIconCardView;
    this.leftIcon = leftIcon;
    this.leftIconBookCount = leftIconBookCount;
    this.leftIconListTitle = leftIconListTitle;
    this.leftIconView = leftIconView;
    this.middleGuideline = middleGuideline;
    this.rightFeaturedListIconCardView = rightFeaturedListIconCardView;
    this.rightIcon = rightIcon;
    this.rightIconBookCount = rightIconBookCount;
    this.rightIconListTitle = rightIconListTitle;
    this.rightIconView = rightIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static ListopiaStackedListsRotatedDiamondItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaStackedListsRotatedDiamondItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params, and attachment stays false so the
    // layout's own root comes back instead of the parent; addView then attaches it. With
    // attachToParent true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.listopia_stacked_lists_rotated_diamond_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of this layout, such as a reused item view; the root must be
   * a ConstraintLayout, and that cast runs only after all eleven children are found.
   */
  @NonNull
  public static ListopiaStackedListsRotatedDiamondItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Because the lookup order is fixed, only the first absent view is reported: if left_icon_view
    // and right_icon_view are both missing, the exception names left_icon_view.
    missingId: {
      id = R.id.left_featured_list_icon_card_view;
      CardView leftFeaturedListIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (leftFeaturedListIconCardView == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ConstraintLayout leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_icon_book_count;
      TextView leftIconBookCount = ViewBindings.findChildViewById(rootView, id);
      if (leftIconBookCount == null) {
        break missingId;
      }

      id = R.id.left_icon_list_title;
      TextView leftIconListTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftIconListTitle == null) {
        break missingId;
      }

      id = R.id.left_icon_view;
      ListopiaStackedListRotatedIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
      if (leftIconView == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.right_featured_list_icon_card_view;
      CardView rightFeaturedListIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (rightFeaturedListIconCardView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ConstraintLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_icon_book_count;
      TextView rightIconBookCount = ViewBindings.findChildViewById(rootView, id);
      if (rightIconBookCount == null) {
        break missingId;
      }

      id = R.id.right_icon_list_title;
      TextView rightIconListTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightIconListTitle == null) {
        break missingId;
      }

      id = R.id.right_icon_view;
      ListopiaStackedListDiamondIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      return new ListopiaStackedListsRotatedDiamondItemLayoutBinding((ConstraintLayout) rootView,
          leftFeaturedListIconCardView, leftIcon, leftIconBookCount, leftIconListTitle, leftIconView,
          middleGuideline, rightFeaturedListIconCardView, rightIcon, rightIconBookCount,
          rightIconListTitle, rightIconView);
    }
    // The full package:type/name form is used, so a missing middle_guideline gives a message
    // ending in id/middle_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
