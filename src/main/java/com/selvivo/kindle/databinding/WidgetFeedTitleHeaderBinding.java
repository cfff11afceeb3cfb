/*
 * Binds the widget_feed_title_header layout, a LinearLayout root with one required title TextView.
 * The inflate overloads inflate the layout, attach it on request and call bind. bind finds the
 * title text or throws a NullPointerException naming its id, and exposes the root a second time as
 * widgetFeedTitleHeader.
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

public final class WidgetFeedTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedTitleHeaderText;

  /**
   * The same object as rootView, cast in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayout widgetFeedTitleHeader;

  private WidgetFeedTitleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedTitleHeaderText, @NonNull LinearLayout widgetFeedTitleHeader) {
    this.rootView = rootView;
    this.feedTitleHeaderText = feedTitleHeaderText;
    this.widgetFeedTitleHeader = widgetFeedTitleHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFeedTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFeedTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching applies its layout params; attachToParent true then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.widget_feed_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFeedTitleHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feed_title_header_text;
      // Only children of the root are searched; a view with this id that is not a TextView throws
      // ClassCastException at this assignment.
      TextView feedTitleHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (feedTitleHeaderText == null) {
        break missingId;
      }

      // Cast after the title is found, so a missing title is reported before a wrong root type.
      LinearLayout widgetFeedTitleHeader = (LinearLayout) rootView;

      return new WidgetFeedTitleHeaderBinding((LinearLayout) rootView, feedTitleHeaderText,
          widgetFeedTitleHeader);
    }
    // A missing title yields "Missing required view with ID: <package>:id/feed_title_header_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
