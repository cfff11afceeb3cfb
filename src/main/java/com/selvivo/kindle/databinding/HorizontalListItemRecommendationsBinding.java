/*
 * Binds the horizontal_list_item_recommendations layout: a RelativeLayout root holding a
 * BookProgressView and a WtrRatingNoShelfSelectorWidget under the same IDs the ratings item uses.
 * Callers either inflate the layout through an inflate overload or pass an already inflated tree
 * to bind. Both paths end in bind, which resolves the children and builds the holder through the
 * private constructor.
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

public final class HorizontalListItemRecommendationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookProgressView ratingsRecsBookView;

  @NonNull
  public final WtrRatingNoShelfSelectorWidget ratingsRecsWtrWidget;

  private HorizontalListItemRecommendationsBinding(@NonNull RelativeLayout rootView,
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
  public static HorizontalListItemRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built without a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalListItemRecommendationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.horizontal_list_item_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListItemRecommendationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ratings_recs_book_view;
      // findChildViewById searches below rootView but not rootView itself, and the result is cast
      // to the declared type on assignment, so a view of another class under this ID throws
      // ClassCastException.
      BookProgressView ratingsRecsBookView = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecsBookView == null) {
        break missingId;
      }

      id = R.id.ratings_recs_wtr_widget;
      WtrRatingNoShelfSelectorWidget ratingsRecsWtrWidget = ViewBindings.findChildViewById(rootView, id);
      if (ratingsRecsWtrWidget == null) {
        break missingId;
      }

      return new HorizontalListItemRecommendationsBinding((RelativeLayout) rootView,
          ratingsRecsBookView, ratingsRecsWtrWidget);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
