/*
 * Wraps one two-sided item layout in typed view fields. Both inflate overloads create the layout
 * and hand its root to bind. bind finds eleven child views by id, checking each in order, and
 * returns a binding only if none is missing. Otherwise it throws a NullPointerException that names
 * the first missing id. On this layout the left icon view is a ListopiaStackedListDiagonalIconView
 * and the right one is a ListopiaStackedListRotatedIconView.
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
import com.selvivo.kindle.ui.widgets.ListopiaStackedListDiagonalIconView;
import com.selvivo.kindle.ui.widgets.ListopiaStackedListRotatedIconView;

/**
 * The constructor is private, so bind is the only way to get an instance, and every public field
 * is a non-null view under rootView.
 */
public final class ListopiaStackedListsDiagonalRotatedItemLayoutBinding implements ViewBinding {
    /**
     * Set from the view passed to bind, after a cast to ConstraintLayout. getRoot returns it
     * without another cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView leftFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout leftIcon;

    @NonNull
    public final TextView leftIconBookCount;

    @NonNull
    public final TextView leftIconListTitle;

    /**
     * Filled from the id left_icon_view. A view of another class there makes bind throw a
     * ClassCastException at the assignment.
     */
    @NonNull
    public final ListopiaStackedListDiagonalIconView leftIconView;

    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final CardView rightFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout rightIcon;

    @NonNull
    public final TextView rightIconBookCount;

    @NonNull
    public final TextView rightIconListTitle;

    /**
     * Must be a ListopiaStackedListRotatedIconView in the layout, because bind assigns the
     * right_icon_view lookup to this type.
     */
    @NonNull
    public final ListopiaStackedListRotatedIconView rightIconView;

    /**
     * Does no checking of its own; bind only calls it once all lookups have returned non-null
     * views.
     */
    private ListopiaStackedListsDiagonalRotatedItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
            @NonNull TextView leftIconBookCount, @NonNull TextView leftIconListTitle,
            @NonNull ListopiaStackedListDiagonalIconView leftIconView,
            @NonNull Guideline middleGuideline, @NonNull CardView rightFeaturedListIconCardView,
            @NonNull ConstraintLayout rightIcon, @NonNull TextView rightIconBookCount,
            @NonNull TextView rightIconListTitle,
            @NonNull ListopiaStackedListRotatedIconView rightIconView) {
        this.rootView = rootView;
        this.leftFeaturedListIconCardView = leftFeaturedListIconCardView;
        this.leftIcon = leftIcon;
        this.leftIconBookCount = leftIconBookCount;
        this.leftIconListTitle = leftIconListTitle;
        this.leftIconView = leftIconView;
        this.middleGuideline = middleGuideline;
        this.rightFeaturedListIconCardView = rightFeaturedListIconCardView;
        this.rightIcon = rightIcon;
        this.rightIconBookCount = rightIconBookCount;
        this.rightIconListTitle = rightIconListTitle;
        this.rightIconView = rightIconView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so XML layout params on the
     * root are not applied from a container.
     */
    @NonNull
    public static ListopiaStackedListsDiagonalRotatedItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListopiaStackedListsDiagonalRotatedItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated root as the return value;
        // attaching, if requested, follows as a separate step.
        View root = inflater.inflate(R.layout.listopia_stacked_lists_diagonal_rotated_item_layout, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: a layout with every id but right_icon runs seven successful lookups, then breaks at
     * the eighth and reports right_icon.
     */
    @NonNull
    public static ListopiaStackedListsDiagonalRotatedItemLayoutBinding bind(
            @NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // Every failure path leaves through this label and skips the constructor call, so the code
        // after the block runs only on failure.
        missingId: {
            id = R.id.left_featured_list_icon_card_view;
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
            ListopiaStackedListDiagonalIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
            if (leftIconView == null) {
                break missingId;
            }

            // Even this non-visual guideline is required; without middle_guideline the binding is
            // not built.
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
            ListopiaStackedListRotatedIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            // Only this line returns; it needs rootView to be a ConstraintLayout for the cast to
            // succeed.
            return new ListopiaStackedListsDiagonalRotatedItemLayoutBinding((ConstraintLayout) rootView,
                    leftFeaturedListIconCardView, leftIcon, leftIconBookCount, leftIconListTitle,
                    leftIconView, middleGuideline, rightFeaturedListIconCardView, rightIcon,
                    rightIconBookCount, rightIconListTitle, rightIconView);
        }
        // Resolves the last assigned id to a name of the form package:id/entry, so the message
        // shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
