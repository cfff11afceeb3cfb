/*
 * Binds the shoveler_item_see_more_with_margin layout, holding only its LinearLayout root with no
 * child lookups, so inflate and bind just produce the root and wrap it.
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

public final class ShovelerItemSeeMoreWithMarginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShovelerItemSeeMoreWithMarginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShovelerItemSeeMoreWithMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShovelerItemSeeMoreWithMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate overloads end here; the one-argument form passes a null parent and false, so
    // its root gets no layout params from a parent and stays detached.
    View root = inflater.inflate(R.layout.shoveler_item_see_more_with_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShovelerItemSeeMoreWithMarginBinding bind(@NonNull View rootView) {
    // The null check comes before the cast because casting null would succeed and leave a null
    // root in the wrapper.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShovelerItemSeeMoreWithMarginBinding((LinearLayout) rootView);
  }
}
