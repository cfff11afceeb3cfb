/*
 * Exposes the friends_fragment layout's LinearLayout root, three link TextViews and a FrameLayout
 * holder as typed fields. inflate builds the tree from the layout and passes its root to bind.
 * bind looks up each of the four children in order and returns a holder only if every one is
 * present. Otherwise it throws an exception naming the first missing ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FriendsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followersLink;

  @NonNull
  public final TextView followingLink;

  /**
   * fragmentHolder is a FrameLayout found inside the root and is distinct from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final TextView friendsLink;

  /**
   * Private, so a holder exists only after bind has found every view passed in here.
   */
  private FriendsFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView followersLink,
      @NonNull TextView followingLink, @NonNull FrameLayout fragmentHolder,
      @NonNull TextView friendsLink) {
    this.rootView = rootView;
    this.followersLink = followersLink;
    this.followingLink = followingLink;
    this.fragmentHolder = fragmentHolder;
    this.friendsLink = friendsLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of parent. The optional addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.friends_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is followers_link, following_link, fragment_holder, friends_link. If
    // following_link is missing, id is R.id.following_link at the break and the last two are
    // skipped.
    missingId: {
      id = R.id.followers_link;
      TextView followersLink = ViewBindings.findChildViewById(rootView, id);
      if (followersLink == null) {
        break missingId;
      }

      id = R.id.following_link;
      TextView followingLink = ViewBindings.findChildViewById(rootView, id);
      if (followingLink == null) {
        break missingId;
      }

      id = R.id.fragment_holder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.friends_link;
      TextView friendsLink = ViewBindings.findChildViewById(rootView, id);
      if (friendsLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FriendsFragmentBinding((LinearLayout) rootView, followersLink, followingLink,
          fragmentHolder, friendsLink);
    }
    // Builds the message from the resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
