/*
 * Holds direct references to the views of the list_item_topic layout: a RelativeLayout root plus
 * four TextViews and one ImageView, all final and non-null once built. Both inflate overloads
 * create the view tree and pass it to bind, which resolves each child by ID and only then calls
 * the private constructor, so no instance exists with a missing view. bind can also be called on a
 * tree inflated elsewhere, as long as it has the same IDs and a RelativeLayout root.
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

public final class ListItemTopicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView topicComments;

  @NonNull
  public final TextView topicName;

  @NonNull
  public final TextView topicStarter;

  @NonNull
  public final TextView topicTimestamp;

  @NonNull
  public final ImageView topicUnreadIndicator;

  private ListItemTopicBinding(@NonNull RelativeLayout rootView, @NonNull TextView topicComments,
      @NonNull TextView topicName, @NonNull TextView topicStarter, @NonNull TextView topicTimestamp,
      @NonNull ImageView topicUnreadIndicator) {
    this.rootView = rootView;
    this.topicComments = topicComments;
    this.topicName = topicName;
    this.topicStarter = topicStarter;
    this.topicTimestamp = topicTimestamp;
    this.topicUnreadIndicator = topicUnreadIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, if any, only supplies layout params; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.list_item_topic, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTopicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.topic_comments;
      TextView topicComments = ViewBindings.findChildViewById(rootView, id);
      if (topicComments == null) {
        break missingId;
      }

      id = R.id.topic_name;
      TextView topicName = ViewBindings.findChildViewById(rootView, id);
      if (topicName == null) {
        break missingId;
      }

      id = R.id.topic_starter;
      TextView topicStarter = ViewBindings.findChildViewById(rootView, id);
      if (topicStarter == null) {
        break missingId;
      }

      id = R.id.topic_timestamp;
      TextView topicTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (topicTimestamp == null) {
        break missingId;
      }

      id = R.id.topic_unread_indicator;
      ImageView topicUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topicUnreadIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after every
      // child was found.
      return new ListItemTopicBinding((RelativeLayout) rootView, topicComments, topicName,
          topicStarter, topicTimestamp, topicUnreadIndicator);
    }
    // Reached only through a break, so id holds the first ID that failed; if topic_comments and
    // topic_name are found but topic_starter is not, id is R.id.topic_starter and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
