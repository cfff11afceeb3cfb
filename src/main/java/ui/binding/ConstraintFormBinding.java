/*
 * Gives typed access to the views of one inflated layout whose root is a ConstraintLayout. inflate
 * builds the view tree and passes its root to bind. bind looks up each required child by id and
 * stops at the first one it cannot find, throwing with that id's resource name; when all five are
 * found it wraps them and the root in a new instance.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintFormBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final View divider;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputText;

    private ConstraintFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull View divider,
            @NonNull Button secondButton,
            @NonNull TextView titleText,
            @NonNull EditText inputText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.divider = divider;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.inputText = inputText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout parameters for the
        // root without adding it; the add happens below only when asked. With attachToParent true
        // and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(2131624042, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFormBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just tried, so the
        // code after the block names exactly that view. Lookups run in ascending id order, so if
        // several views are missing, the first one in this order is reported.
        missingId: {
            id = 2131428092;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }
            id = 2131428788;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = 2131428821;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }
            id = 2131428862;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = 2131428863;
            EditText inputText = ViewBindings.findChildViewById(rootView, id);
            if (inputText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ConstraintFormBinding((ConstraintLayout) rootView, firstButton, divider,
                    secondButton, titleText, inputText);
        }
        // Example: if firstButton is found but divider is not, id is 2131428788 here, and
        // getResourceName turns it into a full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
