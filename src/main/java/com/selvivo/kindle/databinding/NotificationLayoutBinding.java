/*
 * Wraps a notification row rooted in a LinearLayout, with a bar view, a body text, a profile image
 * view and two timestamp texts. bind searches for five children in field order and returns a
 * binding holding them plus the root, which also serves as notification. The first absent id is
 * reported by name in a NullPointerException.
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
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so its lookup needs no cast and any view type with this id is accepted.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView body;

  @NonNull
  public final CircularProfileProgressView imageProfile;

  /**
   * Same object as the root; no search is done for it.
   */
  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final TextView timestampNew;

  @NonNull
  public final TextView timestampText;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull View bar,
      @NonNull TextView body, @NonNull CircularProfileProgressView imageProfile,
      @NonNull LinearLayout notification, @NonNull TextView timestampNew,
      @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.bar = bar;
    this.body = body;
    this.imageProfile = imageProfile;
    this.notification = notification;
    this.timestampNew = timestampNew;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so that bind receives the row rather than parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.image_profile;
      CircularProfileProgressView imageProfile = (CircularProfileProgressView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      // Taken from the root rather than searched, and id is not updated, so a wrong root type
      // throws ClassCastException here instead of reaching the missing-id report.
      LinearLayout notification = (LinearLayout) rootView;

      // Example: with bar, body and image_profile present but timestamp_new absent, id holds
      // timestamp_new at the break and that name is reported, even if timestamp_text is also
      // absent.
      id = R.id.timestamp_new;
      TextView timestampNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timestampNew == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      return new NotificationLayoutBinding((LinearLayout) rootView, bar, body, imageProfile,
          notification, timestampNew, timestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
