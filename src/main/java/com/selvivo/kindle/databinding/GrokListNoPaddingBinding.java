/*
 * Wraps the grok_list_no_padding layout, whose root is itself a GrokListView, so list and the root
 * are the same object.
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

@SuppressWarnings("all")
public final class GrokListNoPaddingBinding implements ViewBinding {
  @NonNull
  private final GrokListView rootView;

  /**
   * The same reference as rootView, exposed under its own field name.
   */
  @NonNull
  public final GrokListView list;

  private GrokListNoPaddingBinding(@NonNull GrokListView rootView, @NonNull GrokListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public GrokListView getRoot() {
    return rootView;
  }

  @NonNull
  public static GrokListNoPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrokListNoPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only provides LayoutParams; addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.grok_list_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrokListNoPaddingBinding bind(@NonNull View rootView) {
    // The explicit null check takes the place of the child lookup that other bindings use to fail
    // early. A root of another class fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    GrokListView list = (GrokListView) rootView;

    return new GrokListNoPaddingBinding((GrokListView) rootView, list);
  }
}
