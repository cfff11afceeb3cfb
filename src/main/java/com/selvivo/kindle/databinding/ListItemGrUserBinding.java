/*
 * Wraps the list_item_gr_user layout in a holder whose root is a LinearLayout rather than a
 * RelativeLayout. It exposes an info TextView, a name TextView, a CircularProfileProgressView
 * thumbnail, a SocialButtonsWidget and a divider. inflate creates the tree, adds it to the parent
 * when asked, and hands it to bind. bind resolves five child ids in order and builds the holder
 * only when every one is present.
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
import com.selvivo.kindle.ui.widgets.SocialButtonsWidget;

public final class ListItemGrUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView profileInfo;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  @NonNull
  public final SocialButtonsWidget socialWidget;

  @NonNull
  public final View staticDivider;

  private ListItemGrUserBinding(@NonNull LinearLayout rootView, @NonNull TextView profileInfo,
      @NonNull TextView profileName, @NonNull CircularProfileProgressView profileThumb,
      @NonNull SocialButtonsWidget socialWidget, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.profileInfo = profileInfo;
    this.profileName = profileName;
    this.profileThumb = profileThumb;
    this.socialWidget = socialWidget;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGrUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGrUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_gr_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGrUserBinding bind(@NonNull View rootView) {
    int id;
    // The order is profile_info, profile_name, profile_thumb, social_widget, static_divider. The
    // first null result jumps out with id still set to that entry.
    missingId: {
      id = R.id.profile_info;
      TextView profileInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInfo == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_thumb;
      CircularProfileProgressView profileThumb = ViewBindings.findChildViewById(rootView, id);
      if (profileThumb == null) {
        break missingId;
      }

      id = R.id.social_widget;
      // The lookup is typed by the variable, so a view with this id of another class fails with a
      // ClassCastException instead of the missing-view message.
      SocialButtonsWidget socialWidget = ViewBindings.findChildViewById(rootView, id);
      if (socialWidget == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // The root cast matches this layout's LinearLayout top; binding a RelativeLayout-rooted view
      // here would throw a ClassCastException.
      return new ListItemGrUserBinding((LinearLayout) rootView, profileInfo, profileName,
          profileThumb, socialWidget, staticDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
