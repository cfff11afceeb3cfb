/*
 * Binds the more_menu_my_profile layout, whose LinearLayout root doubles as btnMyProfile and
 * contains the profile text and a CircularProfileProgressView. inflate always ends in bind. bind
 * casts the root, finds the two children in order, and either returns the full binding or throws,
 * naming the first missing child.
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

public final class MoreMenuMyProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as getRoot, not to a separate child.
   */
  @NonNull
  public final LinearLayout btnMyProfile;

  @NonNull
  public final TextView navMyProfile;

  @NonNull
  public final CircularProfileProgressView navProfileImage;

  private MoreMenuMyProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnMyProfile, @NonNull TextView navMyProfile,
      @NonNull CircularProfileProgressView navProfileImage) {
    this.rootView = rootView;
    this.btnMyProfile = btnMyProfile;
    this.navMyProfile = navMyProfile;
    this.navProfileImage = navProfileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the inflated root, since attaching inside inflate
    // would return the parent. An explicit addView follows only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.more_menu_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuMyProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the button, so it is cast rather than looked up, because
      // findChildViewById skips the root. A non-LinearLayout root throws ClassCastException before
      // any lookup.
      LinearLayout btnMyProfile = (LinearLayout) rootView;

      id = R.id.nav_my_profile;
      TextView navMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (navMyProfile == null) {
        break missingId;
      }

      id = R.id.nav_profile_image;
      CircularProfileProgressView navProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (navProfileImage == null) {
        break missingId;
      }

      return new MoreMenuMyProfileBinding((LinearLayout) rootView, btnMyProfile, navMyProfile,
          navProfileImage);
    }
    // At this point id is either nav_my_profile or nav_profile_image, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
