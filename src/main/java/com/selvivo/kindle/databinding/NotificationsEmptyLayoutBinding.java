/*
 * Wraps a layout that is a single TextView and exposes it both as the root and as
 * notificationsEmptyText.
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

public final class NotificationsEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same TextView as rootView, because bind passes one object for both.
   */
  @NonNull
  public final TextView notificationsEmptyText;

  private NotificationsEmptyLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView notificationsEmptyText) {
    this.rootView = rootView;
    this.notificationsEmptyText = notificationsEmptyText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the TextView itself, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.notifications_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsEmptyLayoutBinding bind(@NonNull View rootView) {
    // With no child lookup, bind only rejects null and casts; a root that is not a TextView throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new NotificationsEmptyLayoutBinding(textView, textView);
  }
}
