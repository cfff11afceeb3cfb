/*
 * Wraps the list_item_friendsfollowing layout in a holder exposing a RelativeLayout root, a name
 * TextView, a stats TextView and a CircularProfileProgressView thumbnail. Unlike several sibling
 * holders it has no divider field. inflate produces the view and optionally attaches it. bind
 * resolves the three children by id in order and throws for the first one it cannot find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

public final class ListItemFriendsfollowingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatsFriendsAndBooks;

  @NonNull
  public final CircularProfileProgressView profileThumb;

  private ListItemFriendsfollowingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileName, @NonNull TextView profileStatsFriendsAndBooks,
      @NonNull CircularProfileProgressView profileThumb) {
    this.rootView = rootView;
    this.profileName = profileName;
    this.profileStatsFriendsAndBooks = profileStatsFriendsAndBooks;
    this.profileThumb = profileThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFriendsfollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFriendsfollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false gives the root layout params matched to that parent
    // type; addView then reuses them.
    View root = inflater.inflate(R.layout.list_item_friendsfollowing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFriendsfollowingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run profile_name, profile_stats_friends_and_books, profile_thumb. id is rewritten
      // before each one, so the throw below names the lookup that failed.
      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_stats_friends_and_books;
      TextView profileStatsFriendsAndBooks = ViewBindings.findChildViewById(rootView, id);
      if (profileStatsFriendsAndBooks == null) {
        break missingId;
      }

      id = R.id.profile_thumb;
      CircularProfileProgressView profileThumb = ViewBindings.findChildViewById(rootView, id);
      if (profileThumb == null) {
        break missingId;
      }

      return new ListItemFriendsfollowingBinding((RelativeLayout) rootView, profileName,
          profileStatsFriendsAndBooks, profileThumb);
    }
    // If profile_stats_friends_and_books is absent, the name lookup succeeds, the second returns
    // null, and the message ends in id/profile_stats_friends_and_books.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
