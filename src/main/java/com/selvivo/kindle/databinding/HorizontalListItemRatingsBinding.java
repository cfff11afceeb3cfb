/*
 * Holds typed references to the root RelativeLayout of the horizontal_list_item_ratings layout and
 * to its two required children, a BookProgressView and a WtrRatingNoShelfSelectorWidget. Both
 * inflate overloads build the view tree from the layout resource and pass it to bind. bind finds
 * each child and checks that it is present, and only then calls the private constructor, so every
 * returned instance has all three final references set.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.wtr.WtrRatingNoShelfSelectorWidget;

public final class HorizontalListItemRatingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookProgressView ratingsRecsBookView;

  @NonNull
  public final WtrRatingNoShelfSelectorWidget ratingsRecsWtrWidget;

  private HorizontalListItemRatingsBinding(@NonNull RelativeLayout rootView,
      @NonNull BookProgressView ratingsRecsBookView,
      @NonNull WtrRatingNoShelfSelectorWidget ratingsRecsWtrWidget) {
    this.rootView = rootView;
    this.ratingsRecsBookView = ratingsRecsBookView;
    this.ratingsRecsWtrWidget = ratingsRecsWtrWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListItemRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListItemRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: parent only supplies layout params, and the addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.horizontal_list_item_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListItemRatingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ratings_recs_book_view;
      // findChildViewById searches below rootView but not rootView itself, and the result is cast
      // to the declared type on assignment.
      BookProgressView ratingsRecsBookView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecsBookView == null) {
        break missingId;
      }

      id = R.id.ratings_recs_wtr_widget;
      WtrRatingNoShelfSelectorWidget ratingsRecsWtrWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecsWtrWidget == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout, and it runs only after both
      // children are found.
      return new HorizontalListItemRatingsBinding((RelativeLayout) rootView, ratingsRecsBookView, ratingsRecsWtrWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
