/*
 * Wraps the list_item_facebook_friends layout in a holder whose RelativeLayout root carries a
 * send-request CheckBox, a name TextView, a CircularProfileProgressView thumbnail and a divider.
 * Both inflate overloads create the tree using the parent only as a layout-params source, add it
 * to the parent on request, and pass the root to bind. bind builds the holder only after all four
 * ids resolve.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ListItemFacebookFriendsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The holder keeps only view references; the checked state lives in the CheckBox and is not
   * mirrored here.
   */
  @NonNull
  public final CheckBox checkboxSendRequest;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  @NonNull
  public final View staticDivider;

  private ListItemFacebookFriendsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxSendRequest, @NonNull TextView profileName,
      @NonNull CircularProfileProgressView profileThumb, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.checkboxSendRequest = checkboxSendRequest;
    this.profileName = profileName;
    this.profileThumb = profileThumb;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFacebookFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_facebook_friends, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFacebookFriendsBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any of the four lookups breaks to the throw below without checking later
    // ids, so only the first missing view is reported.
    missingId: {
      id = R.id.checkbox_send_request;
      CheckBox checkboxSendRequest = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSendRequest == null) {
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

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // All four children were found at this point; the root must be a RelativeLayout or this cast
      // throws.
      return new ListItemFacebookFriendsBinding((RelativeLayout) rootView, checkboxSendRequest,
          profileName, profileThumb, staticDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
