/*
 * Wraps the explore_genre_item layout, a ConstraintLayout row with a bar view, a right arrow
 * image, and two text views for a shelf name and count. Both inflate overloads create the tree and
 * pass it to bind. bind searches for the four children in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The root itself fills the shelf field,
 * so shelf and getRoot() return the same view.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ExploreGenreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any kind carrying the bar id satisfies the lookup.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout shelf;

  @NonNull
  public final TextView shelfCount;

  @NonNull
  public final TextView shelfName;

  private ExploreGenreItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bar,
      @NonNull ImageView rightArrow, @NonNull ConstraintLayout shelf, @NonNull TextView shelfCount,
      @NonNull TextView shelfName) {
    this.rootView = rootView;
    this.bar = bar;
    this.rightArrow = rightArrow;
    this.shelf = shelf;
    this.shelfCount = shelfCount;
    this.shelfName = shelfName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.explore_genre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreGenreItemBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      // No search is done for shelf: the root is cast and reused. This step cannot fail with a
      // missing id, only with ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout shelf = (ConstraintLayout) rootView;

      // Because id is reassigned just before each search, a missing shelf_count after bar and
      // right_arrow were found leaves id equal to R.id.shelf_count.
      id = R.id.shelf_count;
      TextView shelfCount = ViewBindings.findChildViewById(rootView, id);
      if (shelfCount == null) {
        break missingId;
      }

      id = R.id.shelf_name;
      TextView shelfName = ViewBindings.findChildViewById(rootView, id);
      if (shelfName == null) {
        break missingId;
      }

      return new ExploreGenreItemBinding((ConstraintLayout) rootView, bar, rightArrow, shelf,
          shelfCount, shelfName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
