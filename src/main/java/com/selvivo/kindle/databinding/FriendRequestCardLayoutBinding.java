/*
 * Binds the friend_request_card_layout, a CardView root with a bar view, a profile picture, accept
 * and decline buttons, a name and a timestamp text. Both inflate overloads turn the layout into a
 * view tree and hand its root to bind. bind resolves the six children by ID in order, then builds
 * the holder, or throws an exception naming the first ID it cannot find. Callers attach listeners
 * and set content through the public fields and place the card through getRoot.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class FriendRequestCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bar is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final CircularProfileProgressView cardviewProfilePic;

  @NonNull
  public final Button friendRequestAcceptButton;

  @NonNull
  public final Button friendRequestDeclineButton;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView timestampText;

  /**
   * Only bind calls this, after each of the six lookups has returned non-null.
   */
  private FriendRequestCardLayoutBinding(@NonNull CardView rootView, @NonNull View bar,
      @NonNull CircularProfileProgressView cardviewProfilePic,
      @NonNull Button friendRequestAcceptButton, @NonNull Button friendRequestDeclineButton,
      @NonNull TextView name, @NonNull TextView timestampText) {
    this.rootView = rootView;
    this.bar = bar;
    this.cardviewProfilePic = cardviewProfilePic;
    this.friendRequestAcceptButton = friendRequestAcceptButton;
    this.friendRequestDeclineButton = friendRequestDeclineButton;
    this.name = name;
    this.timestampText = timestampText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The CardView returned here is the same view the holder was bound from.
    return rootView;
  }

  @NonNull
  public static FriendRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendRequestCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root itself rather than parent. Adding it to parent is done
    // below only when attachToParent is true.
    View root = inflater.inflate(R.layout.friend_request_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendRequestCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order. A null from any of them jumps past the constructor
    // call with id still set. For example, if both buttons are found but name is not, id is
    // R.id.name and timestamp_text is never checked.
    missingId: {
      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.cardview_profile_pic;
      CircularProfileProgressView cardviewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (cardviewProfilePic == null) {
        break missingId;
      }

      id = R.id.friend_request_accept_button;
      Button friendRequestAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestAcceptButton == null) {
        break missingId;
      }

      id = R.id.friend_request_decline_button;
      Button friendRequestDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (friendRequestDeclineButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.timestamp_text;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      // The card's root element must be a CardView, or this cast throws ClassCastException.
      return new FriendRequestCardLayoutBinding((CardView) rootView, bar, cardviewProfilePic,
          friendRequestAcceptButton, friendRequestDeclineButton, name, timestampText);
    }
    // Resolves the failing ID's resource name so the message names the view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
