/*
 * Binds the grid_item_book layout, a FrameLayout holding a single book-cover image, to a field.
 * inflate ends in bind, which requires the book_cover child and throws an error naming it when
 * that child is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

@SuppressWarnings("all")
public final class GridItemBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ImageView bookCover;

  private GridItemBookBinding(@NonNull FrameLayout rootView, @NonNull ImageView bookCover) {
    this.rootView = rootView;
    this.bookCover = bookCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBookBinding bind(@NonNull View rootView) {
    // id is set before the lookup so the error path can name it after the break. With only one
    // lookup, the message can only ever name book_cover.
    int id;
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a FrameLayout.
      return new GridItemBookBinding((FrameLayout) rootView, bookCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
