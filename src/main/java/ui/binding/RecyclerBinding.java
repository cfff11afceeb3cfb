/*
 * Binds a layout rooted in a ConstraintLayout to a divider view, a Guideline, a RecyclerView, a
 * TextView and a Button. bind only looks views up; it sets no adapter, layout manager or click
 * listener. A missing id ends in NullPointerException naming it, and inflate passes the new layout
 * to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView empty;

    @NonNull
    public final Button retry;

    private RecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull Guideline guideline, @NonNull RecyclerView list, @NonNull TextView empty,
            @NonNull Button retry) {
        this.root = rootView;
        this.divider = divider;
        this.guideline = guideline;
        this.list = list;
        this.empty = empty;
        this.retry = retry;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Five lookups in order; when all but retry are present, id is 2131428566 at the break,
        // and the thrown message names that resource.
        missingId: {
            id = 2131427584;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = 2131427979;
            // Guideline is a View subclass, so it is found like any other child and must be
            // present for bind to succeed.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131428086;
            // A child of another class under an id throws ClassCastException at its assignment,
            // because findChildViewById is generic.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = 2131428087;
            TextView empty = ViewBindings.findChildViewById(rootView, id);
            if (empty == null) {
                break missingId;
            }

            id = 2131428566;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            // ClassCastException if the root is not a ConstraintLayout.
            return new RecyclerBinding((ConstraintLayout) rootView, divider, guideline, list, empty,
                    retry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the new root comes back; addView then needs a non-null parent
        // when attaching.
        View root = inflater.inflate(2131624164, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
