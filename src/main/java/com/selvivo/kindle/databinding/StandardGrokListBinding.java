/*
 * Wraps the standard_grok_list layout, whose root is itself a GrokListView, so the binding has no
 * children to look up: bind only checks for null and casts the root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.GrokListView;

public final class StandardGrokListBinding implements ViewBinding {
  @NonNull
  private final GrokListView rootView;

  /**
   * Same object as rootView; the layout root is the list, exposed under this name as well as
   * through getRoot().
   */
  @NonNull
  public final GrokListView list;

  private StandardGrokListBinding(@NonNull GrokListView rootView, @NonNull GrokListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public GrokListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardGrokListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardGrokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.standard_grok_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardGrokListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GrokListView list = (GrokListView) rootView;

    return new StandardGrokListBinding((GrokListView) rootView, list);
  }
}
