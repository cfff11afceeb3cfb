/*
 * Binds the fragment_error_page_rounded_background layout, whose root RelativeLayout is the only
 * view exposed; no children are looked up. inflate builds the view and passes it to bind. bind
 * checks for null and casts the root.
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

public final class FragmentErrorPageRoundedBackgroundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentErrorPageRoundedBackgroundBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorPageRoundedBackgroundBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorPageRoundedBackgroundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_error_page_rounded_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorPageRoundedBackgroundBinding bind(@NonNull View rootView) {
    // No child lookups exist to fail, so the null root itself is the only reported error, named
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a RelativeLayout root; any other view type throws ClassCastException.
    return new FragmentErrorPageRoundedBackgroundBinding((RelativeLayout) rootView);
  }
}
