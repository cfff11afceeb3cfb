/*
 * Wraps a message panel rooted in a LinearLayout with a button, an image and a message text. bind
 * checks the root type first, then finds the three children in order and throws naming the first
 * one absent. The root itself is also exposed as noPermission.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class NoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout noPermission;

  @NonNull
  public final Button noPermissionButton;

  @NonNull
  public final ImageView noPermissionImage;

  @NonNull
  public final TextView noPermissionMessage;

  private NoPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout noPermission,
      @NonNull Button noPermissionButton, @NonNull ImageView noPermissionImage,
      @NonNull TextView noPermissionMessage) {
    this.rootView = rootView;
    this.noPermission = noPermission;
    this.noPermissionButton = noPermissionButton;
    this.noPermissionImage = noPermissionImage;
    this.noPermissionMessage = noPermissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the panel itself rather than parent, so bind receives
    // the right view. The manual addView that follows needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoPermissionBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // rather than with a missing-id message.
      LinearLayout noPermission = (LinearLayout) rootView;

      // Each id is stored before its search so the failure path can name it; for example, a layout
      // that has the button but lacks no_permission_image reports no_permission_image.
      id = R.id.no_permission_button;
      Button noPermissionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionButton == null) {
        break missingId;
      }

      id = R.id.no_permission_image;
      ImageView noPermissionImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionImage == null) {
        break missingId;
      }

      id = R.id.no_permission_message;
      TextView noPermissionMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noPermissionMessage == null) {
        break missingId;
      }

      return new NoPermissionBinding((LinearLayout) rootView, noPermission, noPermissionButton,
          noPermissionImage, noPermissionMessage);
    }
    // Turns the last stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
