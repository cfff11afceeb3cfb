/*
 * Inflates list_item_thread and binds eight child views of a RelativeLayout root: a LinearLayout
 * box, five text views, a profile image and a divider. Both inflate overloads create the tree and
 * pass its root to bind. bind looks the children up by id one at a time in a fixed order. It
 * builds the binding only after all eight are found and otherwise throws a NullPointerException
 * naming the first id that is absent. Each field is final and set once in the private constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ListItemThreadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as a LinearLayout; any views inside it have no fields of their own here.
   */
  @NonNull
  public final LinearLayout box;

  @NonNull
  public final TextView messageActor;

  @NonNull
  public final TextView messageBodyPreview;

  @NonNull
  public final TextView messageSubject;

  @NonNull
  public final TextView messageTimestamp;

  @NonNull
  public final TextView newMessage;

  @NonNull
  public final CircularProfileProgressView recipientImage;

  @NonNull
  public final View staticReviewDivider;

  /**
   * Only bind calls this, so every argument has already been checked for null.
   */
  private ListItemThreadBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout box,
      @NonNull TextView messageActor, @NonNull TextView messageBodyPreview,
      @NonNull TextView messageSubject, @NonNull TextView messageTimestamp,
      @NonNull TextView newMessage, @NonNull CircularProfileProgressView recipientImage,
      @NonNull View staticReviewDivider) {
    this.rootView = rootView;
    this.box = box;
    this.messageActor = messageActor;
    this.messageBodyPreview = messageBodyPreview;
    this.messageSubject = messageSubject;
    this.messageTimestamp = messageTimestamp;
    this.newMessage = newMessage;
    this.recipientImage = recipientImage;
    this.staticReviewDivider = staticReviewDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root's layout attributes unresolved until it is added to
   * some container.
   */
  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params only and never attaches the root itself. When
   * attachToParent is true the root is added here, and a null parent then throws a
   * NullPointerException.
   */
  @NonNull
  public static ListItemThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is box, message_actor, message_body_preview, message_subject, message_timestamp,
   * new_message, recipient_image, static_review_divider. For example, if only new_message and
   * recipient_image are missing, five lookups pass and the exception names new_message.
   */
  @NonNull
  public static ListItemThreadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's id.
    int id;
    missingId: {
      id = R.id.box;
      LinearLayout box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.message_actor;
      TextView messageActor = ViewBindings.findChildViewById(rootView, id);
      if (messageActor == null) {
        break missingId;
      }

      id = R.id.message_body_preview;
      TextView messageBodyPreview = ViewBindings.findChildViewById(rootView, id);
      if (messageBodyPreview == null) {
        break missingId;
      }

      id = R.id.message_subject;
      TextView messageSubject = ViewBindings.findChildViewById(rootView, id);
      if (messageSubject == null) {
        break missingId;
      }

      id = R.id.message_timestamp;
      TextView messageTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimestamp == null) {
        break missingId;
      }

      id = R.id.new_message;
      TextView newMessage = ViewBindings.findChildViewById(rootView, id);
      if (newMessage == null) {
        break missingId;
      }

      id = R.id.recipient_image;
      CircularProfileProgressView recipientImage = ViewBindings.findChildViewById(rootView, id);
      if (recipientImage == null) {
        break missingId;
      }

      id = R.id.static_review_divider;
      View staticReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticReviewDivider == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ListItemThreadBinding((RelativeLayout) rootView, box, messageActor,
          messageBodyPreview, messageSubject, messageTimestamp, newMessage, recipientImage,
          staticReviewDivider);
    }
    // Reached only through a break, with id still holding the value assigned just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
