/*
 * Binds the listopia_stacked_lists_across_diagonal_item_layout layout. Its views form a left and a
 * right group, each with a CardView, a ConstraintLayout, two TextViews and an icon view, plus one
 * Guideline. The inflate overloads create the tree and call bind, which resolves all eleven
 * children by id in a fixed order. bind returns a binding only if every one is found; otherwise it
 * throws naming the first missing id. The two icon view fields have different widget types, so the
 * layout must declare matching classes for those ids.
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
import com.selvivo.kindle.ui.widgets.ListopiaStackedListAcrossIconView;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListDiagonalIconView;

public final class ListopiaStackedListsAcrossDiagonalItemLayoutBinding implements ViewBinding {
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
  public final ListopiaStackedListAcrossIconView leftIconView;

  /**
   * Required by bind like the other views; a layout without it fails to bind.
   */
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
   * Private; only bind calls it, after all eleven lookups succeed.
   */
  private ListopiaStackedListsAcrossDiagonalItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
      @NonNull TextView leftIconBookCount, @NonNull TextView leftIconListTitle,
      @NonNull ListopiaStackedListAcrossIconView leftIconView,
      @NonNull Guideline middleGuideline, @NonNull CardView rightFeaturedListIconCardView,
      @NonNull ConstraintLayout rightIcon, @NonNull TextView rightIconBookCount,
      @NonNull TextView rightIconListTitle,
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
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ListopiaStackedListsAcrossDiagonalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it. With false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static ListopiaStackedListsAcrossDiagonalItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listopia_stacked_lists_across_diagonal_item_layout,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListsAcrossDiagonalItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Lookups follow the left group, then the guideline, then the right group. If only
    // rightIconView is missing, the first ten succeed and the exception names
    // R.id.right_icon_view. If leftFeaturedListIconCardView is missing, nothing else is looked up.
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
      // The generic return is cast to ListopiaStackedListAcrossIconView at this assignment. A view
      // of another class with this id therefore throws ClassCastException rather than yielding
      // null.
      ListopiaStackedListAcrossIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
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
      // Same typed cast as on the left side, here to ListopiaStackedListDiagonalIconView.
      ListopiaStackedListDiagonalIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // The root cast is unchecked: a layout whose root is not a ConstraintLayout fails here,
      // after every child was found.
      return new ListopiaStackedListsAcrossDiagonalItemLayoutBinding((ConstraintLayout) rootView,
          leftFeaturedListIconCardView, leftIcon, leftIconBookCount, leftIconListTitle, leftIconView,
          middleGuideline, rightFeaturedListIconCardView, rightIcon, rightIconBookCount,
          rightIconListTitle, rightIconView);
    }
    // Converts the id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
