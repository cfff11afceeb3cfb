/*
 * Binds the header_book_list_third_person layout, whose root is itself a HeaderTextView, so no
 * child lookup takes place. inflate inflates the layout and passes the root to bind, which casts
 * it and stores the same object as both the root and shelfType.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.HeaderTextView;

public final class HeaderBookListThirdPersonBinding implements ViewBinding {
  @NonNull
  private final HeaderTextView rootView;

  @NonNull
  public final HeaderTextView shelfType;

  private HeaderBookListThirdPersonBinding(@NonNull HeaderTextView rootView,
      @NonNull HeaderTextView shelfType) {
    this.rootView = rootView;
    this.shelfType = shelfType;
  }

  @Override
  @NonNull
  public HeaderTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBookListThirdPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBookListThirdPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_book_list_third_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBookListThirdPersonBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast without error and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    HeaderTextView shelfType = (HeaderTextView) rootView;

    return new HeaderBookListThirdPersonBinding((HeaderTextView) rootView, shelfType);
  }
}
