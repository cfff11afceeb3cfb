/*
 * Wraps a book-page series layout whose root is a RelativeLayout and binds no child views, so
 * getRoot is the only view it exposes; inflate builds the layout resource and passes its root to
 * bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class BookpageSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BookpageSeriesBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookpage_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageSeriesBinding bind(@NonNull View rootView) {
    // With no child lookups that can fail, this null check is bind's only validation; a root that
    // is not a RelativeLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookpageSeriesBinding((RelativeLayout) rootView);
  }
}
