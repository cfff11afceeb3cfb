/*
 * Holds typed references to the views of the list_footer_error layout: an error bar, its message
 * text and a retry button. The error bar is the LinearLayout root itself, so bind looks up only
 * the message and the button by ID. It throws naming the first one missing. Both inflate methods
 * end in bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListFooterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout errorBar;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final Button retryButton;

  private ListFooterErrorBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout errorBar,
      @NonNull TextView errorMessage, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorBar = errorBar;
    this.errorMessage = errorMessage;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so parent only gives layout params; the addView below attaches and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_footer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Taken straight from the root with no ID check, so it cannot lead to the missing-view path.
      // A root that is not a LinearLayout throws a ClassCastException before any lookup runs.
      LinearLayout errorBar = (LinearLayout) rootView;

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new ListFooterErrorBinding((LinearLayout) rootView, errorBar, errorMessage,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
