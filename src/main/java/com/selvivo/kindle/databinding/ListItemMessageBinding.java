/*
 * Inflates the list_item_message layout and keeps typed references to its seven child views, so a
 * message row can be filled without repeated id lookups. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order. It either
 * returns an instance with every field set or throws, naming the first id it could not find. All
 * fields are final and set once in the private constructor, so an instance always describes one
 * inflated row.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;
import com.selvivo.kindle.ui.widgets.ImageSupportingTextView;

public final class ListItemMessageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the RelativeLayout that bind casts the inflated root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProfileProgressView actorImage;

  @NonNull
  public final TextView messageActor;

  @NonNull
  public final ImageSupportingTextView messageBody;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView messagesReadMore;

  @NonNull
  public final View staticReviewDivider;

  @NonNull
  public final TextView unreadIndicator;

  private ListItemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProfileProgressView actorImage, @NonNull TextView messageActor,
      @NonNull ImageSupportingTextView messageBody, @NonNull TextView messageTimestamp,
      @NonNull TextView messagesReadMore, @NonNull View staticReviewDivider,
      @NonNull TextView unreadIndicator) {
    this.rootView = rootView;
    this.actorImage = actorImage;
    this.messageActor = messageActor;
    this.messageBody = messageBody;
    this.messageTimestamp = messageTimestamp;
    this.messagesReadMore = messagesReadMore;
    this.staticReviewDivider = staticReviewDivider;
    this.unreadIndicator = unreadIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent so the root gets layout params that suit it, but it is never
    // asked to attach the root. Attaching is done separately below, and only on request. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is checked before the next one starts. For example, a layout missing both
   * actor_image and unread_indicator is reported as missing actor_image. The root must be a
   * RelativeLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ListItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.actor_image;
      CircularProfileProgressView actorImage = ViewBindings.findChildViewById(rootView, id);
      if (actorImage == null) {
        break missingId;
      }

      id = R.id.message_actor;
      TextView messageActor = ViewBindings.findChildViewById(rootView, id);
      if (messageActor == null) {
        break missingId;
      }

      id = R.id.message_body;
      ImageSupportingTextView messageBody = ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      id = R.id.messages_read_more;
      TextView messagesReadMore = ViewBindings.findChildViewById(rootView, id);
      if (messagesReadMore == null) {
        break missingId;
      }

      id = R.id.static_review_divider;
      View staticReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticReviewDivider == null) {
        break missingId;
      }

      id = R.id.unread_indicator;
      TextView unreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unreadIndicator == null) {
        break missingId;
      }

      return new ListItemMessageBinding((RelativeLayout) rootView, actorImage, messageActor,
          messageBody, messageTimestamp, messagesReadMore, staticReviewDivider, unreadIndicator);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
