/*
 * Holds typed references to the message text and reload button of the list_error layout, under a
 * LinearLayout root. Both inflate methods end in bind, which looks up the two children by ID, the
 * message first. It throws naming the first one missing and otherwise calls the private
 * constructor.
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

public final class ListErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView howToFixMessage;

  @NonNull
  public final Button reloadButton;

  private ListErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView howToFixMessage,
      @NonNull Button reloadButton) {
    this.rootView = rootView;
    this.howToFixMessage = howToFixMessage;
    this.reloadButton = reloadButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListErrorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // If both views are absent, only how_to_fix_message is reported, because its check runs first
    // and breaks out with id still set to it.
    missingId: {
      id = R.id.how_to_fix_message;
      TextView howToFixMessage = ViewBindings.findChildViewById(rootView, id);
      if (howToFixMessage == null) {
        break missingId;
      }

      id = R.id.reload_button;
      Button reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass, so a root of another type throws
      // a ClassCastException.
      return new ListErrorBinding((LinearLayout) rootView, howToFixMessage, reloadButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
