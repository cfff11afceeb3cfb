/*
 * View binding for the error state of the friends list. inflate builds the layout, and bind looks
 * up three required children: the icon, the message and a retry button. It keeps them with the
 * LinearLayout root. It reuses the empty state's icon and message ids and adds try_again_button.
 * Lookups stop at the first missing view, and bind then throws a NullPointerException naming it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * A view binding for the layout file {@code R.layout.find_facebook_friends_error_state}.
 */
public final class FindFacebookFriendsErrorStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyPeopleIcon;

  @NonNull
  public final TextView findFriendsIconMessage;

  @NonNull
  public final Button tryAgainButton;

  private FindFacebookFriendsErrorStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyPeopleIcon, @NonNull TextView findFriendsIconMessage,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.emptyPeopleIcon = emptyPeopleIcon;
    this.findFriendsIconMessage = findFriendsIconMessage;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFacebookFriendsErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFacebookFriendsErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only when asked. Asking with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.find_facebook_friends_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFacebookFriendsErrorStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, and id always holds the one being tried, so a break leaves it
    // pointing at the first missing view.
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

      id = R.id.try_again_button;
      // The retry button is the one child this layout has beyond the empty-state views.
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only when all three views are found. A root that is not a LinearLayout throws on
      // the cast.
      return new FindFacebookFriendsErrorStateBinding((LinearLayout) rootView, emptyPeopleIcon,
          findFriendsIconMessage, tryAgainButton);
    }
    // The numeric id left by the failed lookup is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
