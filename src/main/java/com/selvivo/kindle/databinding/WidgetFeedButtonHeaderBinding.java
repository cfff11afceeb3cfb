/*
 * Binds the widget_feed_button_header layout, a LinearLayout root holding one required button. The
 * inflate overloads inflate the layout without attaching, add it to the parent only on request,
 * and call bind. bind finds the button by id and returns a binding, or throws a
 * NullPointerException naming the id when the button is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class WidgetFeedButtonHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button feedButton;

  private WidgetFeedButtonHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button feedButton) {
    this.rootView = rootView;
    this.feedButton = feedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedButtonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedButtonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes the root's layout params; attachToParent true then calls addView, which fails
    // when parent is null.
    View root = inflater.inflate(R.layout.widget_feed_button_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedButtonHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feed_button;
      // A child with this id of a class other than Button fails here with ClassCastException
      // rather than the missing-view path.
      Button feedButton = ViewBindings.findChildViewById(rootView, id);
      if (feedButton == null) {
        break missingId;
      }

      // The root cast happens only after the button lookup succeeds.
      return new WidgetFeedButtonHeaderBinding((LinearLayout) rootView, feedButton);
    }
    // The resource name resolves to text such as "<package>:id/feed_button" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
