/*
 * Holds references to the views of the listopia_carousel_list_item_diagonal_layout layout: a
 * ConstraintLayout root, two TextViews, a CardView, a ListopiaCarouselListDiagonalIconView and a
 * Guideline. Either inflate overload builds the tree and passes it to bind, which resolves the
 * five children by ID before calling the private constructor, so a binding never holds a null
 * view. getRoot and featuredListRoot return the same ConstraintLayout object.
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
import com.selvivo.kindle.ui.widgets.ListopiaCarouselListDiagonalIconView;

public final class ListopiaCarouselListItemDiagonalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featuredListBookCount;

  @NonNull
  public final CardView featuredListIconCardView;

  @NonNull
  public final TextView featuredListIconTitle;

  @NonNull
  public final ListopiaCarouselListDiagonalIconView featuredListIconView;

  @NonNull
  public final Guideline featuredListItemTextViewGuideline;

  /**
   * Filled from the root passed to bind rather than from a lookup, since findChildViewById only
   * searches the root's descendants and could not return the root itself.
   */
  @NonNull
  public final ConstraintLayout featuredListRoot;

  private ListopiaCarouselListItemDiagonalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featuredListBookCount, @NonNull CardView featuredListIconCardView,
      @NonNull TextView featuredListIconTitle,
      @NonNull ListopiaCarouselListDiagonalIconView featuredListIconView,
      @NonNull Guideline featuredListItemTextViewGuideline,
      @NonNull ConstraintLayout featuredListRoot) {
    this.rootView = rootView;
    this.featuredListBookCount = featuredListBookCount;
    this.featuredListIconCardView = featuredListIconCardView;
    this.featuredListIconTitle = featuredListIconTitle;
    this.featuredListIconView = featuredListIconView;
    this.featuredListItemTextViewGuideline = featuredListItemTextViewGuideline;
    this.featuredListRoot = featuredListRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaCarouselListItemDiagonalLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaCarouselListItemDiagonalLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because false is passed; the root joins the parent
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.listopia_carousel_list_item_diagonal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaCarouselListItemDiagonalLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.featured_list_book_count;
      TextView featuredListBookCount = ViewBindings.findChildViewById(rootView, id);
      if (featuredListBookCount == null) {
        break missingId;
      }

      id = R.id.featured_list_icon_card_view;
      CardView featuredListIconCardView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListIconCardView == null) {
        break missingId;
      }

      id = R.id.featured_list_icon_title;
      TextView featuredListIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredListIconTitle == null) {
        break missingId;
      }

      id = R.id.featured_list_icon_view;
      // Assignment casts the generic lookup to ListopiaCarouselListDiagonalIconView, so a
      // different view class under this ID throws ClassCastException rather than reaching the
      // missing-ID message.
      ListopiaCarouselListDiagonalIconView featuredListIconView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListIconView == null) {
        break missingId;
      }

      id = R.id.featured_list_item_text_view_guideline;
      // A missing Guideline stops binding the same way a missing visible child does, even when all
      // other views exist.
      Guideline featuredListItemTextViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemTextViewGuideline == null) {
        break missingId;
      }

      ConstraintLayout featuredListRoot = (ConstraintLayout) rootView;

      // The root is cast twice, once for rootView and once for featuredListRoot; a root that is
      // not a ConstraintLayout fails here with ClassCastException after all lookups pass.
      return new ListopiaCarouselListItemDiagonalLayoutBinding((ConstraintLayout) rootView,
          featuredListBookCount, featuredListIconCardView, featuredListIconTitle, featuredListIconView,
          featuredListItemTextViewGuideline, featuredListRoot);
    }
    // Reached only by a break, so id still holds the failed ID; if only the icon view is absent,
    // id is R.id.featured_list_icon_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
