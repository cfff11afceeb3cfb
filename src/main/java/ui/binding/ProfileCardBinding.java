/*
 * Binds a layout rooted in a LinearLayout to seven typed child views: two LinearLayouts, a
 * ConstraintLayout, two ImageViews and two TextViews. bind looks them up by id in a fixed order
 * and throws NullPointerException naming the first id not found, casting the root only after every
 * lookup succeeds; inflate creates the layout and hands it to bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final LinearLayout actions;

    /**
     * Private; only bind creates instances, after every lookup has returned non-null.
     */
    private ProfileCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
            @NonNull ConstraintLayout card, @NonNull ImageView icon, @NonNull ImageView badge,
            @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout actions) {
        this.root = rootView;
        this.container = container;
        this.card = card;
        this.icon = icon;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ProfileCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Lookups stop at the first null with id still set to it; if container and card are
            // found but icon is not, id is 2131427943 at the break, and the error names that
            // resource.
            id = 2131427829;
            // findChildViewById is generic, so a child of another class under this id throws
            // ClassCastException at the assignment rather than breaking out.
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131427942;
            ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = 2131427943;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131427944;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = 2131427945;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131427987;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = 2131428041;
            LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
            if (actions == null) {
                break missingId;
            }

            // ClassCastException here when the root is not a LinearLayout.
            return new ProfileCardBinding((LinearLayout) rootView, container, card, icon, badge,
                    title, subtitle, actions);
        }
        // If the id has no resource name, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the new root is returned; attaching needs a non-null parent when
        // the flag is true.
        View root = inflater.inflate(2131624122, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
