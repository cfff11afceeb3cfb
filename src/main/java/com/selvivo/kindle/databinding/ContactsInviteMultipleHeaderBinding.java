/*
 * Binds the invite-multiple header layout, a header message, clear and reset text links and a
 * send-invite button under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves clear_link, header_message, reset_link and send_invite_button in that order
 * and throws for the first absent one.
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

public final class ContactsInviteMultipleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clearLink and resetLink are TextViews, not Buttons, and nothing here attaches click behaviour
   * to them, so any handlers come from the caller.
   */
  @NonNull
  public final TextView clearLink;

  @NonNull
  public final TextView headerMessage;

  @NonNull
  public final TextView resetLink;

  @NonNull
  public final Button sendInviteButton;

  /**
   * All four views arrive already non-null, since only bind calls this, after every lookup has
   * succeeded.
   */
  private ContactsInviteMultipleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearLink, @NonNull TextView headerMessage, @NonNull TextView resetLink,
      @NonNull Button sendInviteButton) {
    this.rootView = rootView;
    this.clearLink = clearLink;
    this.headerMessage = headerMessage;
    this.resetLink = resetLink;
    this.sendInviteButton = sendInviteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsInviteMultipleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsInviteMultipleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contacts_invite_multiple_header, parent, false);
    // Inflation above never attaches, so this addView is the single point where the root joins
    // parent; without it the root stays detached but keeps parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsInviteMultipleHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.clear_link;
      TextView clearLink = ViewBindings.findChildViewById(rootView, id);
      if (clearLink == null) {
        break missingId;
      }

      id = R.id.header_message;
      TextView headerMessage = ViewBindings.findChildViewById(rootView, id);
      if (headerMessage == null) {
        break missingId;
      }

      id = R.id.reset_link;
      TextView resetLink = ViewBindings.findChildViewById(rootView, id);
      if (resetLink == null) {
        break missingId;
      }

      id = R.id.send_invite_button;
      Button sendInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sendInviteButton == null) {
        break missingId;
      }

      return new ContactsInviteMultipleHeaderBinding((LinearLayout) rootView, clearLink,
          headerMessage, resetLink, sendInviteButton);
    }
    // Reached only through a break, with id holding the resource ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
