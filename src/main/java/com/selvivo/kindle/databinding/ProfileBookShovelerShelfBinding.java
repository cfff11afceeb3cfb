/*
 * Inflates the profile_book_shoveler_shelf layout or wraps one that is already inflated, exposing
 * its root LinearLayout, the bookshelf_book_list LinearLayout and the bookshelf_title TextView.
 * Both inflate overloads end in bind, which looks each child up by ID and throws if any is absent,
 * so every binding returned holds non-null views.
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
 * R.layout.profile_book_shoveler_shelf layout.
 */
public final class ProfileBookShovelerShelfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bookshelfBookList;

    @NonNull
    public final TextView bookshelfTitle;

    private ProfileBookShovelerShelfBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout bookshelfBookList,
            @NonNull TextView bookshelfTitle
    ) {
        this.rootView = rootView;
        this.bookshelfBookList = bookshelfBookList;
        this.bookshelfTitle = bookshelfTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBookShovelerShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileBookShovelerShelfBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToParent false lets parent supply layout params while attachment
        // happens only through addView below; passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.profile_book_shoveler_shelf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileBookShovelerShelfBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID last looked up, so breaking out of this block makes the message
        // below name the first view that was not found.
        missingId: {
            id = R.id.bookshelf_book_list;
            LinearLayout bookshelfBookList = ViewBindings.findChildViewById(rootView, id);
            if (bookshelfBookList == null) {
                break missingId;
            }

            id = R.id.bookshelf_title;
            TextView bookshelfTitle = ViewBindings.findChildViewById(rootView, id);
            if (bookshelfTitle == null) {
                break missingId;
            }

            return new ProfileBookShovelerShelfBinding((LinearLayout) rootView, bookshelfBookList,
                    bookshelfTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
