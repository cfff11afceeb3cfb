/*
 * Holds typed references to the views of the listopia_stacked_lists_rotated_diagonal_item_layout
 * layout: a ConstraintLayout root, a left and a right group of five views each, and a guideline.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every
 * required child by id, throws at the first one not found, and otherwise hands the root and all
 * eleven children to the private constructor. Because bind is the only caller of that constructor,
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
import com.selvivo.kindle.ui.widgets.ListopiaStackedListDiagonalIconView;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListRotatedIconView;

public final class ListopiaStackedListsRotatedDiagonalItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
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

  /**
   * The left and right icon views have different custom classes (rotated on the left, diagonal on
   * the right); if a view of another class sits under the same id, the assignment in bind fails
   * with a ClassCastException.
   */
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

  @NonNull
  public final ListopiaStackedListDiagonalIconView rightIconView;

  /**
   * Stores the references as given and checks nothing itself, relying on bind having found every
   * view first.
   */
  private ListopiaStackedListsRotatedDiagonalItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
      @NonNull TextView leftIconBookCount, @NonNull TextView leftIconListTitle,
      @NonNull ListopiaStackedListRotatedIconView leftIconView, @NonNull Guideline middleGuideline,
      @NonNull CardView rightFeaturedListIconCardView, @NonNull ConstraintLayout rightIcon,
      @NonNull TextView rightIconBookCount, @NonNull TextView rightIconListTitle,
      @NonNull ListopiaStackedListDiagonalIconView rightIconView) {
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
  public static ListopiaStackedListsRotatedDiagonalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaStackedListsRotatedDiagonalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment stays false, so the inflater can still size the layout
    // params for that parent while returning the layout's own root rather than the parent; the
    // manual addView then attaches it. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.listopia_stacked_lists_rotated_diagonal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated copy of this layout, such as a reused item view; the root must
   * itself be a ConstraintLayout, and that cast runs only after all eleven children are found.
   */
  @NonNull
  public static ListopiaStackedListsRotatedDiagonalItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // The lookups run in a fixed order, so only the first absent view is reported: if left_icon
    // and right_icon are both missing, the exception names left_icon.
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
      ListopiaStackedListDiagonalIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      return new ListopiaStackedListsRotatedDiagonalItemLayoutBinding((ConstraintLayout) rootView,
          leftFeaturedListIconCardView, leftIcon, leftIconBookCount, leftIconListTitle, leftIconView,
          middleGuideline, rightFeaturedListIconCardView, rightIcon, rightIconBookCount,
          rightIconListTitle, rightIconView);
    }
    // getResourceName returns the full package:type/name form, so a missing left_icon gives a
    // message ending in id/left_icon rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
