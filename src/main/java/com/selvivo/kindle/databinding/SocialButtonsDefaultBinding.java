/*
 * Exposes the social_buttons_default layout's follow, friend and more buttons as typed fields over
 * a LinearLayout root. inflate builds the tree, and bind requires all three buttons and fails on
 * the first absent id, so callers never get a wrapper with a null button.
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

public final class SocialButtonsDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button followButton;

  @NonNull
  public final Button friendButton;

  @NonNull
  public final Button moreButton;

  private SocialButtonsDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull Button followButton, @NonNull Button friendButton, @NonNull Button moreButton) {
    this.rootView = rootView;
    this.followButton = followButton;
    this.friendButton = friendButton;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialButtonsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialButtonsDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from the parent without being
    // added; adding happens just below, and only when requested.
    View root = inflater.inflate(R.layout.social_buttons_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialButtonsDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are looked up in the order follow_button, friend_button, more_button; a layout missing
      // both friend_button and more_button fails naming friend_button.
      id = R.id.follow_button;
      Button followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.friend_button;
      Button friendButton = ViewBindings.findChildViewById(rootView, id);
      if (friendButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new SocialButtonsDefaultBinding((LinearLayout) rootView, followButton, friendButton,
          moreButton);
    }
    // The message reads "Missing required view with ID: " followed by the resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
