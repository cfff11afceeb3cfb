/*
 * Holds only the root of the readers-enjoyed section: the layout is inflated and wrapped, but no
 * child views are looked up or exposed, so any content must be reached through getRoot.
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

public final class BookpageReadersEnjoyedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BookpageReadersEnjoyedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageReadersEnjoyedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageReadersEnjoyedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookpage_readers_enjoyed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageReadersEnjoyedBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException when the root is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookpageReadersEnjoyedBinding((RelativeLayout) rootView);
  }
}
