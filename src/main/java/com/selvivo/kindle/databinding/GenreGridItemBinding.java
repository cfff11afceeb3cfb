/*
 * Wraps the genre_grid_item layout, whose root is itself a CheckedTextView, so the root and
 * genreTitle fields refer to the same view.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

@SuppressWarnings("all")
public final class GenreGridItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView genreTitle;

  private GenreGridItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView genreTitle) {
    this.rootView = rootView;
    this.genreTitle = genreTitle;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller adds the returned root to a parent itself.
    View root = inflater.inflate(R.layout.genre_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup is done, so the explicit null check is what guarantees a non-null root. A root
   * of any other class fails the cast with a ClassCastException.
   */
  @NonNull
  public static GenreGridItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CheckedTextView genreTitle = (CheckedTextView) rootView;

    return new GenreGridItemBinding((CheckedTextView) rootView, genreTitle);
  }
}
