/*
 * Wraps the third_person_book_page layout, whose root is a LinearLayout with no child views
 * exposed, so the binding holds only that root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class ThirdPersonBookPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ThirdPersonBookPageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPersonBookPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPersonBookPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is attached separately, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.third_person_book_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPersonBookPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to LinearLayout without any child lookups; another root type throws
    // ClassCastException.
    return new ThirdPersonBookPageBinding((LinearLayout) rootView);
  }
}
