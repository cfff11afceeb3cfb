/*
 * Binds the invite_friends_empty_state_section layout, a LinearLayout root holding an icon and an
 * invite button. Both inflate overloads lead into bind. bind requires both children to exist
 * before it calls the private constructor, so the public fields are never null on a returned
 * instance.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class InviteFriendsEmptyStateSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPeopleIcon;

  @NonNull
  public final Button inviteFriendsButton;

  private InviteFriendsEmptyStateSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPeopleIcon, @NonNull Button inviteFriendsButton) {
    this.rootView = rootView;
    this.emptyPeopleIcon = emptyPeopleIcon;
    this.inviteFriendsButton = inviteFriendsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFriendsEmptyStateSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFriendsEmptyStateSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; when attachToParent is true the view is added with
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.invite_friends_empty_state_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFriendsEmptyStateSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order, icon first, so when both children are absent only the icon's
      // ID is reported.
      id = R.id.empty_people_icon;
      ImageView emptyPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyPeopleIcon == null) {
        break missingId;
      }

      id = R.id.invite_friends_button;
      Button inviteFriendsButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws, even after both children were
      // found.
      return new InviteFriendsEmptyStateSectionBinding((LinearLayout) rootView, emptyPeopleIcon,
          inviteFriendsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
