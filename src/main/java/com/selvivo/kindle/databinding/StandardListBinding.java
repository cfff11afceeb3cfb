/*
 * Wraps the standard_list layout, whose root is a single GrokListView, and exposes that root both
 * through getRoot() and as the list field.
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

public final class StandardListBinding implements ViewBinding {
  @NonNull
  private final GrokListView rootView;

  @NonNull
  public final GrokListView list;

  private StandardListBinding(@NonNull GrokListView rootView, @NonNull GrokListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public GrokListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view gives the same result while
    // keeping parent's layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.standard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list field and rootView are the same object; the cast throws ClassCastException if the
    // inflated root is not a GrokListView.
    GrokListView list = (GrokListView) rootView;

    return new StandardListBinding((GrokListView) rootView, list);
  }
}
