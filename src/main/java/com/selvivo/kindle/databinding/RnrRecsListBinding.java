/*
 * Wraps a layout whose root is itself a GrokListView. inflate builds it, and bind casts the root
 * and stores the same object as both the root and the list field.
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

/**
 * View Binding for {@code R.layout.rnr_recs_list}.
 */
public final class RnrRecsListBinding implements ViewBinding {
  @NonNull
  private final GrokListView rootView;

  @NonNull
  public final GrokListView list;

  private RnrRecsListBinding(@NonNull GrokListView rootView, @NonNull GrokListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public GrokListView getRoot() {
    return rootView;
  }

  @NonNull
  public static RnrRecsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RnrRecsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rnr_recs_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RnrRecsListBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check bind would return a binding whose
    // views are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the list is the root. A root of any other type throws
    // ClassCastException here.
    GrokListView list = (GrokListView) rootView;

    return new RnrRecsListBinding((GrokListView) rootView, list);
  }
}
