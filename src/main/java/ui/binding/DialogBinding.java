/*
 * Binds a layout with a ConstraintLayout root to typed fields for a label, a toolbar, an image,
 * two text views and a button. bind looks each up by id in a fixed order, wraps the toolbar view
 * in a HeaderBinding, and throws NullPointerException naming the first id it cannot find; both
 * inflate forms end in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView label;

    @NonNull
    public final HeaderBinding toolbar;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView caption;

    @NonNull
    public final Button button;

    private DialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
            @NonNull HeaderBinding toolbar, @NonNull ImageView image, @NonNull TextView text,
            @NonNull TextView caption, @NonNull Button button) {
        this.root = rootView;
        this.label = label;
        this.toolbar = toolbar;
        this.image = image;
        this.text = text;
        this.caption = caption;
        this.button = button;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Six lookups in order; with label and toolbar found but no image, id is 2131428045 at the
        // break, and the message carries that id's resource name.
        missingId: {
            id = 2131427452;
            // findChildViewById is generic, so a view of another class under this id throws
            // ClassCastException at this assignment instead of reaching the break.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131427701;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar arrives as a plain View; any exception HeaderBinding.bind throws for its
            // own views leaves this method before the image lookup.
            HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

            id = 2131428045;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131428298;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = 2131428616;
            TextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            id = 2131428619;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is not a ConstraintLayout.
            return new DialogBinding((ConstraintLayout) rootView, label, binding_toolbar, image,
                    text, caption, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so inflate returns the new view itself; addView then attaches it
        // only when asked and needs a non-null parent for that.
        View root = inflater.inflate(2131624123, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
