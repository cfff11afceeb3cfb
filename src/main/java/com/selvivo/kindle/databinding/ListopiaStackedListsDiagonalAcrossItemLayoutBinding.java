/*
 * Binds the listopia_stacked_lists_diagonal_across_item_layout resource to typed fields. Its root
 * ConstraintLayout carries a left and a right icon block divided by a guideline, and each block
 * has a card view, a container, book-count and list-title text views and an icon view. The icon
 * types are swapped relative to the across-first layouts: the left icon view is a
 * ListopiaStackedListDiagonalIconView and the right one a ListopiaStackedListAcrossIconView.
 * Creation goes through inflate, which builds the view tree, or through bind alone; either way
 * bind must find all eleven children by id, or it throws.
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

public final class ListopiaStackedListsDiagonalAcrossItemLayoutBinding implements ViewBinding {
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
   * The left icon view uses the diagonal type, so code that expects the across type on the left
   * must use the right field instead.
   */
  @NonNull
  public final ListopiaStackedListDiagonalIconView leftIconView;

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
  public final ListopiaStackedListAcrossIconView rightIconView;

  /**
   * Private; every argument has already been null-checked by bind, which keeps the NonNull
   * annotations true.
   */
  private ListopiaStackedListsDiagonalAcrossItemLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull CardView leftFeaturedListIconCardView,
      @NonNull ConstraintLayout leftIcon, @NonNull TextView leftIconBookCount,
      @NonNull TextView leftIconListTitle,
      @NonNull ListopiaStackedListDiagonalIconView leftIconView, @NonNull Guideline middleGuideline,
      @NonNull CardView rightFeaturedListIconCardView, @NonNull ConstraintLayout rightIcon,
      @NonNull TextView rightIconBookCount, @NonNull TextView rightIconListTitle,
      @NonNull ListopiaStackedListAcrossIconView rightIconView) {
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

  @NonNull
  public static ListopiaStackedListsDiagonalAcrossItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaStackedListsDiagonalAcrossItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attach is false; the parent, when given, only provides
    // layout params for it.
    View root = inflater.inflate(R.layout.listopia_stacked_lists_diagonal_across_item_layout, parent, false);
    // Requires a non-null parent when true; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaStackedListsDiagonalAcrossItemLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error message.
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves it pointing
    // at that view for the message below.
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

      // For example, if every left-side view exists but left_icon_view does not, the block breaks
      // here with id equal to R.id.left_icon_view, and the right-side views are never looked up.
      id = R.id.left_icon_view;
      ListopiaStackedListDiagonalIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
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
      ListopiaStackedListAcrossIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
      if (rightIconView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ListopiaStackedListsDiagonalAcrossItemLayoutBinding((ConstraintLayout) rootView,
          leftFeaturedListIconCardView, leftIcon, leftIconBookCount, leftIconListTitle,
          leftIconView, middleGuideline, rightFeaturedListIconCardView, rightIcon,
          rightIconBookCount, rightIconListTitle, rightIconView);
    }
    // Converts the failing id into its resource name so the exception names the view, not the
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw is the only other way out of bind, so no partially bound instance is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
