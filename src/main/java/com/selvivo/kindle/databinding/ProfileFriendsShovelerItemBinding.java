/*
 * Wraps the profile_friends_shoveler_item layout, whose root is itself a
 * CircularProfileProgressView and which has no bound children. Both inflate overloads hand the
 * inflated root to bind, which only null-checks and casts it.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.CircularProfileProgressView;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_friends_shoveler_item layout.
 */
public final class ProfileFriendsShovelerItemBinding implements ViewBinding {
    @NonNull
    private final CircularProfileProgressView rootView;

    private ProfileFriendsShovelerItemBinding(@NonNull CircularProfileProgressView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CircularProfileProgressView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFriendsShovelerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFriendsShovelerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; parent may be null unless attachToParent is true, since addView is
        // then called on it.
        View root = inflater.inflate(R.layout.profile_friends_shoveler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFriendsShovelerItemBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-ID path, so the only failures are a null root
        // here or a ClassCastException from the cast below when the root is another view type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProfileFriendsShovelerItemBinding((CircularProfileProgressView) rootView);
    }
}
