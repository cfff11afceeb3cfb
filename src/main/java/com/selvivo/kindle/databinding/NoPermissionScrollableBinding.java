/*
 * Wraps a layout whose root is a ScrollView and exposes only that root, with no child references
 * to look up.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class NoPermissionScrollableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private NoPermissionScrollableBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionScrollableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionScrollableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the ScrollView itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.no_permission_scrollable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionScrollableBinding bind(@NonNull View rootView) {
    // With no children to search, bind only rejects a null root and casts it; a root of another
    // type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NoPermissionScrollableBinding((ScrollView) rootView);
  }
}
