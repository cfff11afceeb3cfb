/*
 * Inflates or wraps the profile_books layout: a loading spinner, a heading TextView, a Button and
 * a container whose subtree is bound separately through ProfileBookShovelerBinding. bind resolves
 * the four children in a fixed order and stops at the first one missing, reporting its resource
 * name in a NullPointerException. The nested bind is called only after all four lookups have
 * succeeded.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * A {@link ViewBinding} that knows how to inflate and bind the
 * R.layout.profile_books layout.
 */
public final class ProfileBooksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loadingSpinner;

    @NonNull
    public final TextView profileBooksHeading;

    @NonNull
    public final Button profileBooksHeadingAmazon;

    /**
     * Holds a binding object for the profile_container_books subtree rather than the raw view, so
     * that subtree's views are reached through that binding.
     */
    @NonNull
    public final ProfileBookShovelerBinding profileContainerBooks;

    private ProfileBooksBinding(
            @NonNull LinearLayout rootView,
            @NonNull ProgressBar loadingSpinner,
            @NonNull TextView profileBooksHeading,
            @NonNull Button profileBooksHeadingAmazon,
            @NonNull ProfileBookShovelerBinding profileContainerBooks
    ) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.profileBooksHeading = profileBooksHeading;
        this.profileBooksHeadingAmazon = profileBooksHeadingAmazon;
        this.profileContainerBooks = profileContainerBooks;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBooksBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated detached and added to parent only when attachToParent is true;
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.profile_books, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBooksBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so the message after the block names the first
        // missing view; for example, if the Button is absent, id is
        // R.id.profile_books_heading_amazon when the break runs.
        missingId: {
            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }

            id = R.id.profile_books_heading;
            TextView profileBooksHeading = ViewBindings.findChildViewById(rootView, id);
            if (profileBooksHeading == null) {
                break missingId;
            }

            id = R.id.profile_books_heading_amazon;
            Button profileBooksHeadingAmazon = ViewBindings.findChildViewById(rootView, id);
            if (profileBooksHeadingAmazon == null) {
                break missingId;
            }

            id = R.id.profile_container_books;
            // Looked up as a plain View because only its presence is checked here;
            // ProfileBookShovelerBinding.bind then receives it as that binding's root.
            View profileContainerBooks = ViewBindings.findChildViewById(rootView, id);
            if (profileContainerBooks == null) {
                break missingId;
            }
            ProfileBookShovelerBinding binding_profileContainerBooks = ProfileBookShovelerBinding.bind(profileContainerBooks);

            return new ProfileBooksBinding((LinearLayout) rootView, loadingSpinner,
                    profileBooksHeading, profileBooksHeadingAmazon, binding_profileContainerBooks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
