/*
 * Binds the invite_friends_section layout: a LinearLayout root with an invite button, a message
 * TextView and a divider. bind looks up the three children in that order and builds the holder
 * only when all are found. The inflate overloads first create the tree from the layout resource
 * and then call bind.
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

public final class InviteFriendsSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button inviteFriendsButton;

  @NonNull
  public final TextView message;

  /**
   * Typed as plain View, so any view class under this ID satisfies the binding.
   */
  @NonNull
  public final View staticDivider;

  private InviteFriendsSectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button inviteFriendsButton, @NonNull TextView message, @NonNull View staticDivider) {
    this.rootView = rootView;
    this.inviteFriendsButton = inviteFriendsButton;
    this.message = message;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invite_friends_section, parent, false);
    if (attachToParent) {
      // Attaching after inflation, rather than inside inflate, keeps the layout params taken from
      // parent while bind still receives the item root, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.invite_friends_button;
      Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.static_divider;
      // Being a plain View, this lookup can only fail when the ID is absent, never because of a
      // wrong class.
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      return new InviteFriendsSectionBinding((LinearLayout) rootView, inviteFriendsButton, message,
          staticDivider);
    }
    // Reached only through a break, with id naming the lookup that failed; for example, a layout
    // lacking static_divider yields a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
