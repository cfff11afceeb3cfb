/*
 * Binds a layout rooted in a ScrollView to a private root and twelve public view fields, among
 * them two edit texts with two TextInputLayouts, a button and several text views. bind looks up
 * the twelve children by id in a fixed order and throws NullPointerException naming the first one
 * missing. Both inflate forms create the layout and return bind's result, so a layout lacking any
 * of these ids fails as soon as it is inflated through this class.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgotPasswordBinding implements ViewBinding {

    @NonNull
    private final ScrollView root;

    @NonNull
    public final EditText usernameInput;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView title;

    @NonNull
    public final ForgotPasswordTextView forgotPassword;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextInputLayout usernameLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final Button submit;

    @NonNull
    public final TextView signUp;

    @NonNull
    public final AppCompatEditText passwordInput;

    @NonNull
    public final TextView error;

    @NonNull
    public final TextView footer;

    /**
     * Private, so instances come only from bind, which passes every reference non-null after its
     * lookups succeed.
     */
    private ForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull EditText usernameInput,
            @NonNull ImageView logo, @NonNull TextView title,
            @NonNull ForgotPasswordTextView forgotPassword, @NonNull TextView message,
            @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout,
            @NonNull Button submit, @NonNull TextView signUp,
            @NonNull AppCompatEditText passwordInput, @NonNull TextView error,
            @NonNull TextView footer) {
        this.root = rootView;
        this.usernameInput = usernameInput;
        this.logo = logo;
        this.title = title;
        this.forgotPassword = forgotPassword;
        this.message = message;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.submit = submit;
        this.signUp = signUp;
        this.passwordInput = passwordInput;
        this.error = error;
        this.footer = footer;
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ForgotPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Twelve lookups run in field order and stop at the first null, leaving id on that lookup;
        // if every view but footer is present, id is 2131428772 at the break, and the message
        // names it.
        missingId: {
            id = 2131427812;
            // findChildViewById is generic, so a child of a different class under an id throws
            // ClassCastException at its assignment rather than reaching the break.
            EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }

            id = 2131427813;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = 2131427814;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131427913;
            // The view under this id must be of the ForgotPasswordTextView class, not just any
            // TextView.
            ForgotPasswordTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (forgotPassword == null) {
                break missingId;
            }

            id = 2131427990;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = 2131428019;
            // The two TextInputLayouts are looked up separately from the edit texts; bind does not
            // check that each input sits inside a layout.
            TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout == null) {
                break missingId;
            }

            id = 2131428020;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = 2131428093;
            Button submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = 2131428133;
            TextView signUp = ViewBindings.findChildViewById(rootView, id);
            if (signUp == null) {
                break missingId;
            }

            id = 2131428282;
            AppCompatEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            // DialogBinding looks up the same id number for its text view; each lookup searches
            // only under its own rootView, so the two bindings do not clash.
            id = 2131428298;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = 2131428772;
            TextView footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            // Throws ClassCastException here when the root is not a ScrollView, after all twelve
            // lookups have succeeded.
            return new ForgotPasswordBinding((ScrollView) rootView, usernameInput, logo, title,
                    forgotPassword, message, usernameLayout, passwordLayout, submit, signUp,
                    passwordInput, error, footer);
        }
        // Resources.NotFoundException replaces the NullPointerException if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent: the view is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so the new root itself comes back; addView attaches it only when
        // asked and then needs a non-null parent.
        View root = inflater.inflate(2131624184, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
