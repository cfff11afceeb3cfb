/*
 * Holds typed references to the popup_list layout: a RelativeLayout root with a checkmark image
 * and a text view. Both inflate overloads end in bind, which finds the two children and throws if
 * either is missing.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class PopupListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemCheckmark;

  @NonNull
  public final TextView itemText;

  private PopupListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCheckmark,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemCheckmark = itemCheckmark;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the view its layout params without attaching it. Attaching then happens
    // by hand, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // itemCheckmark is looked up first. If both views are absent, the error names itemCheckmark.
      id = R.id.itemCheckmark;
      ImageView itemCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckmark == null) {
        break missingId;
      }

      id = R.id.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a RelativeLayout
      // then throws ClassCastException.
      return new PopupListBinding((RelativeLayout) rootView, itemCheckmark, itemText);
    }
    // id still holds the lookup that failed, so getResourceName reports the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
