/*
 * Wraps the root RelativeLayout of the fragment_rnr_flow_container layout. The inflate methods
 * build the view tree, attach it to a parent only on request, and pass the root to bind. Because
 * no child views are exposed by id, bind only checks the root for null and casts it.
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

public final class FragmentRnrFlowContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentRnrFlowContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRnrFlowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRnrFlowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means bind always receives the
    // layout's own root. Passing attachToParent through would instead make LayoutInflater return
    // the parent.
    View root = inflater.inflate(R.layout.fragment_rnr_flow_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRnrFlowContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
    return new FragmentRnrFlowContainerBinding((RelativeLayout) rootView);
  }
}
