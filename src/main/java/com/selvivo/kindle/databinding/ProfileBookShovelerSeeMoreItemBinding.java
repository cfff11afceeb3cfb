/*
 * Wraps the views of the profile_book_shoveler_see_more_item layout after they are inflated
 * straight into a caller-supplied parent, so that parent, not a newly created view, becomes the
 * binding's root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_book_shoveler_see_more_item layout.
 */
public final class ProfileBookShovelerSeeMoreItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ProfileBookShovelerSeeMoreItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Uses the two-argument LayoutInflater.inflate, which attaches the layout's views to parent
     * and returns parent, so bind(parent) wraps the container itself; the explicit null check
     * stops the call before anything is inflated.
     */
    @NonNull
    public static ProfileBookShovelerSeeMoreItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.profile_book_shoveler_see_more_item, parent);
        return bind(parent);
    }

    @NonNull
    public static ProfileBookShovelerSeeMoreItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ProfileBookShovelerSeeMoreItemBinding(rootView);
    }
}
