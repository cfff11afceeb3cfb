/*
 * Wraps the standard_list_no_dividers layout, whose root is a single GrokListView, returned both
 * by getRoot() and as the list field; there are no child views to find.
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

public final class StandardListNoDividersBinding implements ViewBinding {
  @NonNull
  private final GrokListView rootView;

  @NonNull
  public final GrokListView list;

  private StandardListNoDividersBinding(@NonNull GrokListView rootView,
      @NonNull GrokListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public GrokListView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardListNoDividersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardListNoDividersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the view is added by hand,
    // which throws if parent is null.
    View root = inflater.inflate(R.layout.standard_list_no_dividers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardListNoDividersBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: the list is the root cast to GrokListView, which throws
    // ClassCastException for any other root type.
    GrokListView list = (GrokListView) rootView;

    return new StandardListNoDividersBinding((GrokListView) rootView, list);
  }
}
