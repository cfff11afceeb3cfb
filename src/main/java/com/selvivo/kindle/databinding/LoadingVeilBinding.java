/*
 * Binds the loading_veil layout, whose RelativeLayout root is also its only bound view, so bind
 * performs no child lookup and stores that same object as both rootView and loadingVeil.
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

public final class LoadingVeilBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loadingVeil;

  private LoadingVeilBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout loadingVeil) {
    this.rootView = rootView;
    this.loadingVeil = loadingVeil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingVeilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_veil, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingVeilBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail here, so a null root is rejected explicitly
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException when the root is not a RelativeLayout; after that, both fields
    // point to the same view.
    RelativeLayout loadingVeil = (RelativeLayout) rootView;

    return new LoadingVeilBinding((RelativeLayout) rootView, loadingVeil);
  }
}
