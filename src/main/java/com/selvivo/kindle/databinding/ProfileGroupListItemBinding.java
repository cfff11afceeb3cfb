/*
 * Inflates or wraps the profile_group_list_item layout: a RelativeLayout root holding a
 * GroupProgressView, a LinearLayout and two TextViews. bind looks them up in the order
 * description, group_image, group_info, title, and throws a NullPointerException carrying the
 * resource name of the first one missing. A binding is created only when all four are found, so
 * each public field is non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.GroupProgressView;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_group_list_item layout.
 */
public final class ProfileGroupListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final GroupProgressView groupImage;

    /**
     * Found by ID anywhere below the root, as are the other fields, so none of them has to be a
     * direct child of the RelativeLayout.
     */
    @NonNull
    public final LinearLayout groupInfo;

    @NonNull
    public final TextView title;

    private ProfileGroupListItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView description,
            @NonNull GroupProgressView groupImage,
            @NonNull LinearLayout groupInfo,
            @NonNull TextView title
    ) {
        this.rootView = rootView;
        this.description = description;
        this.groupImage = groupImage;
        this.groupInfo = groupInfo;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileGroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileGroupListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached; addView attaches only when asked, so a null parent is allowed unless
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_group_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileGroupListItemBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each search, the exception names the failing view; for instance
        // a layout lacking group_image still passes the description check and then reports the
        // resource name of R.id.group_image.
        missingId: {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.group_image;
            GroupProgressView groupImage = ViewBindings.findChildViewById(rootView, id);
            if (groupImage == null) {
                break missingId;
            }

            id = R.id.group_info;
            LinearLayout groupInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupInfo == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast is unchecked; a root that is not a RelativeLayout throws
            // ClassCastException instead of the missing-view error.
            return new ProfileGroupListItemBinding((RelativeLayout) rootView, description,
                    groupImage, groupInfo, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
