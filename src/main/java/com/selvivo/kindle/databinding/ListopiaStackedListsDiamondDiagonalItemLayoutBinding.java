/*
 * Binds the views of one item layout built as two halves, left and right, each with a card view, a
 * constraint layout, an icon view and two text views, with a guideline between them; here the left
 * icon view is the diamond type and the right one the diagonal type. Both inflate methods end in
 * bind, which can also be called on a view inflated elsewhere. bind must find all eleven children
 * before it calls the private constructor, and throws otherwise, so every public field of a
 * returned binding is set.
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
import com.selvivo.kindle.ui.widgets.ListopiaStackedListDiamondIconView;

public final class ListopiaStackedListsDiamondDiagonalItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView leftFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout leftIcon;

    @NonNull
    public final ListopiaStackedListDiamondIconView leftIconView;

    @NonNull
    public final TextView leftIconBookCount;

    @NonNull
    public final TextView leftIconListTitle;

    /**
     * Bound like every other view, so a layout without this guideline fails bind even if no caller
     * ever reads the field.
     */
    @NonNull
    public final Guideline middleGuideline;

    @NonNull
    public final CardView rightFeaturedListIconCardView;

    @NonNull
    public final ConstraintLayout rightIcon;

    @NonNull
    public final ListopiaStackedListDiagonalIconView rightIconView;

    @NonNull
    public final TextView rightIconBookCount;

    @NonNull
    public final TextView rightIconListTitle;

    /**
     * Reached only from bind, after each argument has been checked for null.
     */
    private ListopiaStackedListsDiamondDiagonalItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView leftFeaturedListIconCardView, @NonNull ConstraintLayout leftIcon,
            @NonNull ListopiaStackedListDiamondIconView leftIconView, @NonNull TextView leftIconBookCount,
            @NonNull TextView leftIconListTitle, @NonNull Guideline middleGuideline,
            @NonNull CardView rightFeaturedListIconCardView, @NonNull ConstraintLayout rightIcon,
            @NonNull ListopiaStackedListDiagonalIconView rightIconView, @NonNull TextView rightIconBookCount,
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
    public static ListopiaStackedListsDiamondDiagonalItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListopiaStackedListsDiamondDiagonalItemLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent only to build layout params and never attaches; attaching
        // is done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.listopia_stacked_lists_diamond_diagonal_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListopiaStackedListsDiamondDiagonalItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so after an early break id holds exactly the view
        // that was not found.
        int id;
        // Success returns from inside this labelled block, so the lines after it run only when a
        // break signals a missing view.
        missingId: {
            id = R.id.left_featured_list_icon_card_view;
            // The generic lookup takes its type from the variable; a view with this id but another
            // class throws ClassCastException instead of returning null.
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

            // Lookups follow id-name order, not field order: left_icon_view comes after both text
            // views, so if left_icon_book_count and left_icon_view are both absent the error names
            // left_icon_book_count.
            id = R.id.left_icon_view;
            ListopiaStackedListDiamondIconView leftIconView = ViewBindings.findChildViewById(rootView, id);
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
            ListopiaStackedListDiagonalIconView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView == null) {
                break missingId;
            }

            // Runs only once all eleven views exist; a root that is not a ConstraintLayout still
            // throws ClassCastException at this cast.
            return new ListopiaStackedListsDiamondDiagonalItemLayoutBinding((ConstraintLayout) rootView,
                    leftFeaturedListIconCardView, leftIcon, leftIconView, leftIconBookCount, leftIconListTitle,
                    middleGuideline, rightFeaturedListIconCardView, rightIcon, rightIconView, rightIconBookCount,
                    rightIconListTitle);
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
