/*
 * Wraps the list_header_select_friends layout, exposing only its LinearLayout root because no
 * child views are bound.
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

public final class ListHeaderSelectFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ListHeaderSelectFriendsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params while the add below stays under
    // the caller's control. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_header_select_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderSelectFriendsBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null test and the LinearLayout cast below are the only ways
    // bind can throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListHeaderSelectFriendsBinding((LinearLayout) rootView);
  }
}
