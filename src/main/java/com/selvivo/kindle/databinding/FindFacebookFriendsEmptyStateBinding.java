/*
 * View binding for the empty state of the friends list. inflate builds the layout, and bind finds
 * its two required children, an ImageView and a TextView, and keeps them with the LinearLayout
 * root. A missing child makes bind throw a NullPointerException naming its id. The same two ids
 * appear in the error-state binding, so the icon and message are reached the same way on both
 * screens.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * A view binding for the layout file {@code R.layout.find_facebook_friends_empty_state}.
 */
public final class FindFacebookFriendsEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPeopleIcon;

  @NonNull
  public final TextView findFriendsIconMessage;

  private FindFacebookFriendsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPeopleIcon, @NonNull TextView findFriendsIconMessage) {
    this.rootView = rootView;
    this.emptyPeopleIcon = emptyPeopleIcon;
    this.findFriendsIconMessage = findFriendsIconMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFacebookFriendsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFacebookFriendsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and attached afterwards only on request. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.find_facebook_friends_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFacebookFriendsEmptyStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.empty_people_icon;
      ImageView emptyPeopleIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyPeopleIcon == null) {
        break missingId;
      }

      id = R.id.find_friends_icon_message;
      TextView findFriendsIconMessage = ViewBindings.findChildViewById(rootView, id);
      if (findFriendsIconMessage == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a LinearLayout, or the cast throws.
      return new FindFacebookFriendsEmptyStateBinding((LinearLayout) rootView, emptyPeopleIcon,
          findFriendsIconMessage);
    }
    // Resolves the numeric id to its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
