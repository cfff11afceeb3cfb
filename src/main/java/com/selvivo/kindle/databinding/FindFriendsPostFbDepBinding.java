/*
 * Binds the find_friends_post_fb_dep layout to typed fields: an icon, two messages and two buttons
 * under a ScrollView root. Both inflate methods funnel into bind. bind looks up all five children
 * by id and either builds the binding or fails with the resource name of the first id it could not
 * find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FindFriendsPostFbDepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView emptyPeopleIcon;

  @NonNull
  public final Button findContactsButton;

  @NonNull
  public final TextView findFriendsIconMessage;

  @NonNull
  public final TextView findFriendsMessage;

  @NonNull
  public final Button inviteFriendsButton;

  private FindFriendsPostFbDepBinding(@NonNull ScrollView rootView,
      @NonNull ImageView emptyPeopleIcon, @NonNull Button findContactsButton,
      @NonNull TextView findFriendsIconMessage, @NonNull TextView findFriendsMessage,
      @NonNull Button inviteFriendsButton) {
    this.rootView = rootView;
    this.emptyPeopleIcon = emptyPeopleIcon;
    this.findContactsButton = findContactsButton;
    this.findFriendsIconMessage = findFriendsIconMessage;
    this.findFriendsMessage = findFriendsMessage;
    this.inviteFriendsButton = inviteFriendsButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFriendsPostFbDepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFriendsPostFbDepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.find_friends_post_fb_dep, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFriendsPostFbDepBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor, so falling past the
    // block means id still holds the missing view's id.
    missingId: {
      id = R.id.empty_people_icon;
      // findChildViewById searches the root's descendants. The lookup order fixes which id is
      // reported when several are absent: for example, a missing icon is named even if a button is
      // also missing.
      ImageView emptyPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyPeopleIcon == null) {
        break missingId;
      }

      id = R.id.find_contacts_button;
      Button findContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (findContactsButton == null) {
        break missingId;
      }

      id = R.id.find_friends_icon_message;
      TextView findFriendsIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsIconMessage == null) {
        break missingId;
      }

      id = R.id.find_friends_message;
      TextView findFriendsMessage = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsMessage == null) {
        break missingId;
      }

      id = R.id.invite_friends_button;
      Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ScrollView or the cast
      // throws ClassCastException.
      return new FindFriendsPostFbDepBinding((ScrollView) rootView, emptyPeopleIcon,
          findContactsButton, findFriendsIconMessage, findFriendsMessage, inviteFriendsButton);
    }
    // getResourceName gives the fully qualified name in package:id/entry form, so the message
    // names the exact layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
