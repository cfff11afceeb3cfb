/*
 * Binds the find-friends screen, a ScrollView root with an icon, two messages and two buttons for
 * finding contacts and inviting friends. inflate builds the tree from the layout and passes it to
 * bind, which looks up the five children by ID in field order. It returns a holder exposing them
 * as final fields, and the first child not found stops binding with a NullPointerException naming
 * its ID.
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

public final class FindFriendsBinding implements ViewBinding {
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

  private FindFriendsBinding(@NonNull ScrollView rootView, @NonNull ImageView emptyPeopleIcon,
      @NonNull Button findContactsButton, @NonNull TextView findFriendsIconMessage,
      @NonNull TextView findFriendsMessage, @NonNull Button inviteFriendsButton) {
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
  public static FindFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params during inflation. addView below is the sole attach step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.find_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so the break path reports exactly the
    // view that was missing and skips the rest.
    missingId: {
      id = R.id.empty_people_icon;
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

      // The cast requires the root to be a ScrollView; otherwise a ClassCastException is thrown
      // instead of the missing-view error.
      return new FindFriendsBinding((ScrollView) rootView, emptyPeopleIcon, findContactsButton,
          findFriendsIconMessage, findFriendsMessage, inviteFriendsButton);
    }
    // For instance, without invite_friends_button the message ends in id/invite_friends_button,
    // reached only after every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
