/*
 * Wraps one item layout whose two halves, left and right, each carry a card view, a constraint
 * layout, an icon view and two text views, separated by a guideline; the left icon view is the
 * rotated type and the right one the across type. Callers get a binding from either inflate
 * method, both of which funnel into bind, or from bind directly on an inflated tree. bind accepts
 * the tree only if all eleven ids resolve, then stores them in final fields through the private
 * constructor.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListAcrossIconView;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListRotatedIconView;

public final class ListopiaStackedListsRotatedAcrossItemLayoutBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns the same instance bind received, now typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView leftFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout leftIcon;

    /**
     * Left icon view of the rotated type; the right half uses the across type, and bind looks each
     * up as its declared type.
     */
    @NonNull
    public final ListopiaStackedListRotatedIconView leftIconView;

    @NonNull
    public final TextView leftIconBookCount;

    @NonNull
    public final TextView leftIconListTitle;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final CardView rightFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout rightIcon;

    @NonNull
    public final ListopiaStackedListAcrossIconView rightIconView;

    @NonNull
    public final TextView rightIconBookCount;

    @NonNull
    public final TextView rightIconListTitle;

    /**
     * Only bind calls this, so all twelve arguments are non-null by the time they are stored.
     */
    private ListopiaStackedListsRotatedAcrossItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
            @NonNull ListopiaStackedListRotatedIconView leftIconView, @NonNull TextView leftIconBookCount,
            @NonNull TextView leftIconListTitle, @NonNull Guideline middleGuideline,
            @NonNull CardView rightFeaturedListIconCardView, @NonNull ConstraintLayout rightIcon,
            @NonNull ListopiaStackedListAcrossIconView rightIconView, @NonNull TextView rightIconBookCount,
            @NonNull TextView rightIconListTitle) {
        this.rootView = rootView;
        this.leftFeaturedListIconCardView = leftFeaturedListIconCardView;
        this.leftIcon = leftIcon;
        this.leftIconView = leftIconView;
        this.leftIconBookCount = leftIconBookCount;
        this.leftIconListTitle = leftIconListTitle;
        this.middleGuideline = middleGuideline;
        this.rightFeaturedListIconCardView = rightFeaturedListIconCardView;
        this.rightIcon = rightIcon;
        this.rightIconView = rightIconView;
        this.rightIconBookCount = rightIconBookCount;
        this.rightIconListTitle = rightIconListTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListopiaStackedListsRotatedAcrossItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListopiaStackedListsRotatedAcrossItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterward means parent is used for
        // layout params when present, while attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.listopia_stacked_lists_rotated_across_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and detached paths bind the same root, so a broken layout fails here
        // regardless of how it was inflated.
        return bind(root);
    }

    @NonNull
    public static ListopiaStackedListsRotatedAcrossItemLayoutBinding bind(@NonNull View rootView) {
        // Updated before each search; at a break it still holds the id that failed, which the
        // error path turns into a name.
        int id;
        missingId: {
            id = R.id.left_featured_list_icon_card_view;
            // Returns null when no child has this id, which is the only signal the code checks;
            // each null check breaks to the error path.
            CardView leftFeaturedListIconCardView = ViewBindings.findChildViewById(rootView, id);
            if (leftFeaturedListIconCardView == null) {
                break missingId;
            }

            id = R.id.left_icon;
            ConstraintLayout leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.left_icon_book_count;
            TextView leftIconBookCount = ViewBindings.findChildViewById(rootView, id);
            if (leftIconBookCount == null) {
                break missingId;
            }

            id = R.id.left_icon_list_title;
            TextView leftIconListTitle = ViewBindings.findChildViewById(rootView, id);
            if (leftIconListTitle == null) {
                break missingId;
            }

            id = R.id.left_icon_view;
            ListopiaStackedListRotatedIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftIconView == null) {
                break missingId;
            }

            id = R.id.middle_guideline;
            Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
            if (middleGuideline == null) {
                break missingId;
            }

            id = R.id.right_featured_list_icon_card_view;
            CardView rightFeaturedListIconCardView = ViewBindings.findChildViewById(rootView, id);
            if (rightFeaturedListIconCardView == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ConstraintLayout rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // With several ids absent, only the first in this lookup order is reported, so
            // right_icon_book_count would be named before right_icon_view.
            id = R.id.right_icon_book_count;
            TextView rightIconBookCount = ViewBindings.findChildViewById(rootView, id);
            if (rightIconBookCount == null) {
                break missingId;
            }

            id = R.id.right_icon_list_title;
            TextView rightIconListTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightIconListTitle == null) {
                break missingId;
            }

            id = R.id.right_icon_view;
            ListopiaStackedListAcrossIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            // Reached only when no lookup broke out; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new ListopiaStackedListsRotatedAcrossItemLayoutBinding((ConstraintLayout) rootView,
                    leftFeaturedListIconCardView, leftIcon, leftIconView, leftIconBookCount, leftIconListTitle,
                    middleGuideline, rightFeaturedListIconCardView, rightIcon, rightIconView, rightIconBookCount,
                    rightIconListTitle);
        }
        // Resolves the id to its full resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is raised as NullPointerException, not a layout-specific exception, so callers
        // must catch that type to handle a bad layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
