/*
 * Inflates or wraps the profile_empty_friends layout, whose only bound child is the
 * profile_friends_empty_text TextView under a LinearLayout root. Both inflate paths go through
 * bind, which fails with a NullPointerException naming the resource when that child is not found.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_empty_friends layout.
 */
public final class ProfileEmptyFriendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView profileFriendsEmptyText;

    private ProfileEmptyFriendsBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView profileFriendsEmptyText
    ) {
        this.rootView = rootView;
        this.profileFriendsEmptyText = profileFriendsEmptyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileEmptyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileEmptyFriendsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates detached and attaches via addView only on request, so parent may be null unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_empty_friends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileEmptyFriendsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.profile_friends_empty_text;
            // ViewBindings.findChildViewById searches the root's children and their descendants
            // but not the root itself, and returns null when the root is not a ViewGroup, which
            // also ends in the missing-view exception.
            TextView profileFriendsEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (profileFriendsEmptyText == null) {
                break missingId;
            }

            // Casts the root without a check; a root that is not a LinearLayout throws
            // ClassCastException.
            return new ProfileEmptyFriendsBinding((LinearLayout) rootView, profileFriendsEmptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
