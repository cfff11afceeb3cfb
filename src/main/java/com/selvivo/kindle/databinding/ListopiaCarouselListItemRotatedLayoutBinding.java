/*
 * Holds references to the views of the listopia_carousel_list_item_rotated_layout layout: a
 * ConstraintLayout root, two TextViews, a CardView, a ListopiaCarouselListRotatedIconView and a
 * Guideline. Both inflate overloads build the view tree and hand it to bind, which looks up the
 * five children by ID and only then calls the private constructor, so every field is non-null.
 * getRoot and featuredListRoot return the same ConstraintLayout.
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
import com.selvivo.kindle.ui.widgets.ListopiaCarouselListRotatedIconView;

public final class ListopiaCarouselListItemRotatedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView featuredListBookCount;

  @NonNull
  public final CardView featuredListIconCardView;

  @NonNull
  public final TextView featuredListIconTitle;

  @NonNull
  public final ListopiaCarouselListRotatedIconView featuredListIconView;

  @NonNull
  public final Guideline featuredListItemTextViewGuideline;

  /**
   * Assigned from the root given to bind, not from a lookup, since findChildViewById searches only
   * below that root and could not return it.
   */
  @NonNull
  public final ConstraintLayout featuredListRoot;

  private ListopiaCarouselListItemRotatedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView featuredListBookCount, @NonNull CardView featuredListIconCardView,
      @NonNull TextView featuredListIconTitle,
      @NonNull ListopiaCarouselListRotatedIconView featuredListIconView,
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
  public static ListopiaCarouselListItemRotatedLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaCarouselListItemRotatedLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false passed, the parent contributes only layout params; attachment happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listopia_carousel_list_item_rotated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaCarouselListItemRotatedLayoutBinding bind(@NonNull View rootView) {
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
      // The generic lookup is cast to ListopiaCarouselListRotatedIconView on assignment, so a
      // different view class under this ID throws ClassCastException rather than the missing-ID
      // exception.
      ListopiaCarouselListRotatedIconView featuredListIconView = ViewBindings.findChildViewById(rootView, id);
      if (featuredListIconView == null) {
        break missingId;
      }

      id = R.id.featured_list_item_text_view_guideline;
      // The Guideline is required too; a layout lacking it makes bind throw even though the
      // visible views were all found.
      Guideline featuredListItemTextViewGuideline = ViewBindings.findChildViewById(rootView, id);
      if (featuredListItemTextViewGuideline == null) {
        break missingId;
      }

      ConstraintLayout featuredListRoot = (ConstraintLayout) rootView;

      // Both casts of rootView throw ClassCastException when the root is not a ConstraintLayout,
      // checked only here after every lookup has passed.
      return new ListopiaCarouselListItemRotatedLayoutBinding((ConstraintLayout) rootView,
          featuredListBookCount, featuredListIconCardView, featuredListIconTitle, featuredListIconView,
          featuredListItemTextViewGuideline, featuredListRoot);
    }
    // Reached only through a break, so id holds the ID that failed; with the book count view
    // absent it is R.id.featured_list_book_count, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
