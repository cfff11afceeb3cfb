/*
 * Inflates or wraps the profile_groups_section layout, exposing its LinearLayout root twice, as
 * rootView and as profileGroupSection, plus a heading TextView, an item LinearLayout and a
 * see-more Button. bind checks the three children in order and throws a NullPointerException
 * naming the first missing one; otherwise it builds a binding whose fields are all non-null.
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

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_groups_section layout.
 */
public final class ProfileGroupsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root returned by getRoot, so changes made through either reference affect
     * one view.
     */
    @NonNull
    public final LinearLayout profileGroupSection;

    @NonNull
    public final TextView profileGroupsHeading;

    @NonNull
    public final LinearLayout profileGroupsItemView;

    @NonNull
    public final Button profileGroupsSeeMore;

    private ProfileGroupsSectionBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout profileGroupSection,
            @NonNull TextView profileGroupsHeading,
            @NonNull LinearLayout profileGroupsItemView,
            @NonNull Button profileGroupsSeeMore
    ) {
        this.rootView = rootView;
        this.profileGroupSection = profileGroupSection;
        this.profileGroupsHeading = profileGroupsHeading;
        this.profileGroupsItemView = profileGroupsItemView;
        this.profileGroupsSeeMore = profileGroupsSeeMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileGroupsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileGroupsSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached and attached by addView only when attachToParent is true; with a null
        // parent that flag must be false.
        View root = inflater.inflate(R.layout.profile_groups_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileGroupsSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken by cast rather than by lookup, since findChildViewById does not
            // match the root itself; this runs before id is first assigned, which compiles because
            // no break can reach the message from here.
            LinearLayout profileGroupSection = (LinearLayout) rootView;

            id = R.id.profile_groups_heading;
            TextView profileGroupsHeading = ViewBindings.findChildViewById(rootView, id);
            if (profileGroupsHeading == null) {
                break missingId;
            }

            id = R.id.profile_groups_item_view;
            LinearLayout profileGroupsItemView = ViewBindings.findChildViewById(rootView, id);
            if (profileGroupsItemView == null) {
                break missingId;
            }

            id = R.id.profile_groups_see_more;
            // Last check; reaching the return means the heading, item view and button were all
            // found, in that order.
            Button profileGroupsSeeMore = ViewBindings.findChildViewById(rootView, id);
            if (profileGroupsSeeMore == null) {
                break missingId;
            }

            return new ProfileGroupsSectionBinding((LinearLayout) rootView, profileGroupSection,
                    profileGroupsHeading, profileGroupsItemView, profileGroupsSeeMore);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
