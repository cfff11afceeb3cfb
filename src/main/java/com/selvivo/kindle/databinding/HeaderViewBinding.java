/*
 * Binds the header_view layout, a LinearLayout holding a TextView and a divider View, to typed
 * final fields. inflate builds the views and passes the root to bind. bind finds header_text and
 * then header_view_divider, and names the first one absent in a NullPointerException, so a
 * returned binding has both fields set.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View headerViewDivider;

  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull View headerViewDivider) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.headerViewDivider = headerViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_view_divider;
      // Typed as plain View, so any class of view with this id is accepted; only its absence
      // fails.
      View headerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerViewDivider == null) {
        break missingId;
      }

      return new HeaderViewBinding((LinearLayout) rootView, headerText, headerViewDivider);
    }
    // Only a break reaches this line, so id is the lookup that returned null, for example
    // header_text when neither child exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
