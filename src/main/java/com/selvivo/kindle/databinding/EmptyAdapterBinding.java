/*
 * Binds a layout whose root is a single TextView and exposes that view as emptyAdapterMessage. No
 * child lookups happen, so bind cannot fail on an absent id. It throws only when the root is null
 * or is not a TextView.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class EmptyAdapterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView emptyAdapterMessage;

  private EmptyAdapterBinding(@NonNull TextView rootView, @NonNull TextView emptyAdapterMessage) {
    this.rootView = rootView;
    this.emptyAdapterMessage = emptyAdapterMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAdapterBinding bind(@NonNull View rootView) {
    // The guard runs before the cast, so a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The message view is the root itself, so emptyAdapterMessage and getRoot return the same
    // object.
    TextView emptyAdapterMessage = (TextView) rootView;

    return new EmptyAdapterBinding((TextView) rootView, emptyAdapterMessage);
  }
}
