/*
 * Binds the add-friends header layout, a LinearLayout holding a title, a message, a button and a
 * divider, to typed fields. The inflate overloads build the tree and pass it to bind, which looks
 * up the four children by ID in a fixed order and throws on the first one it cannot find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ContactsAddFriendsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFriendsMessage;

  @NonNull
  public final TextView addFriendsTitle;

  @NonNull
  public final Button headerButton;

  /**
   * Typed as plain View, so a view of any type with the static_divider ID satisfies the lookup.
   */
  @NonNull
  public final View staticDivider;

  private ContactsAddFriendsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFriendsMessage, @NonNull TextView addFriendsTitle,
      @NonNull Button headerButton, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.addFriendsMessage = addFriendsMessage;
    this.addFriendsTitle = addFriendsTitle;
    this.headerButton = headerButton;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsAddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached header with no parent-derived layout params; the caller decides where to
    // add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsAddFriendsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply the root's layout params;
    // attachment happens only through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.contacts_add_friends_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsAddFriendsHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // If add_friends_title and header_button were both missing, id would still be
    // add_friends_title when the break fires, so only that one is named.
    missingId: {
      id = R.id.add_friends_message;
      TextView addFriendsMessage = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsMessage == null) {
        break missingId;
      }

      id = R.id.add_friends_title;
      TextView addFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addFriendsTitle == null) {
        break missingId;
      }

      id = R.id.header_button;
      Button headerButton = ViewBindings.findChildViewById(rootView, id);
      if (headerButton == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ContactsAddFriendsHeaderBinding((LinearLayout) rootView, addFriendsMessage,
          addFriendsTitle, headerButton, staticDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
