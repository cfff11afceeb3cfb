/*
 * Wraps the genre_select_grid layout, whose root is a GridView with no bound children, so the
 * binding holds nothing but that root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

@SuppressWarnings("all")
public final class GenreSelectGridBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  /**
   * Only the root is stored; any access to children goes through getRoot.
   */
  private GenreSelectGridBinding(@NonNull GridView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenreSelectGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenreSelectGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.genre_select_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks for null explicitly because there are no child lookups that would fail on a missing
   * root. A non-GridView root fails the cast.
   */
  @NonNull
  public static GenreSelectGridBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GenreSelectGridBinding((GridView) rootView);
  }
}
