/*
 * Inflates or wraps the profile_friend_shoveler layout, exposing a ViewStub, three link TextViews,
 * the root LinearLayout and an HListView. bind looks up five children in order (stub, followers,
 * following, friends, list view) and throws a NullPointerException naming the first one not found.
 * The profileFriendShoveler field is the root itself, cast rather than looked up, so it and
 * getRoot return the same object.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

import it.sephiroth.android.library.widget.HListView;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_friend_shoveler layout.
 */
public final class ProfileFriendShovelerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Keeps the ViewStub itself; once the stub is inflated it is replaced in the hierarchy, and
     * this field still refers to the stub rather than to the view that took its place.
     */
    @NonNull
    public final ViewStub emptyFriendsStub;

    @NonNull
    public final TextView followersLink;

    @NonNull
    public final TextView followingLink;

    @NonNull
    public final TextView friendsLink;

    /**
     * Same object as rootView; see bind.
     */
    @NonNull
    public final LinearLayout profileFriendShoveler;

    @NonNull
    public final HListView profileFriendShovelerListview;

    private ProfileFriendShovelerBinding(
            @NonNull LinearLayout rootView,
            @NonNull ViewStub emptyFriendsStub,
            @NonNull TextView followersLink,
            @NonNull TextView followingLink,
            @NonNull TextView friendsLink,
            @NonNull LinearLayout profileFriendShoveler,
            @NonNull HListView profileFriendShovelerListview
    ) {
        this.rootView = rootView;
        this.emptyFriendsStub = emptyFriendsStub;
        this.followersLink = followersLink;
        this.followingLink = followingLink;
        this.friendsLink = friendsLink;
        this.profileFriendShoveler = profileFriendShoveler;
        this.profileFriendShovelerListview = profileFriendShovelerListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFriendShovelerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFriendShovelerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; addView attaches only when asked, and a null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.profile_friend_shoveler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFriendShovelerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_friends_stub;
            // Requires the stub to still be in the tree: an inflated ViewStub removes itself from
            // its parent, so binding a root whose stub was already inflated fails here with the
            // stub's ID.
            ViewStub emptyFriendsStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyFriendsStub == null) {
                break missingId;
            }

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

            id = R.id.friends_link;
            TextView friendsLink = ViewBindings.findChildViewById(rootView, id);
            if (friendsLink == null) {
                break missingId;
            }

            // No lookup is made because findChildViewById never matches the root itself; id still
            // holds R.id.friends_link, which does no harm since no break follows before id is
            // reassigned.
            LinearLayout profileFriendShoveler = (LinearLayout) rootView;

            id = R.id.profile_friend_shoveler_listview;
            HListView profileFriendShovelerListview = ViewBindings.findChildViewById(rootView, id);
            if (profileFriendShovelerListview == null) {
                break missingId;
            }

            return new ProfileFriendShovelerBinding((LinearLayout) rootView, emptyFriendsStub,
                    followersLink, followingLink, friendsLink, profileFriendShoveler,
                    profileFriendShovelerListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
