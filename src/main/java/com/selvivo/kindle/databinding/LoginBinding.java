/*
 * Binds the login layout, a ScrollView root holding the email and password inputs with their
 * TextInputLayouts, an error icon and label, several text links, a button, a message and a title.
 * Both inflate overloads produce the root view and pass it to bind. bind looks up all twelve
 * children by id in a fixed order and throws at the first one that is absent. Only when every
 * lookup succeeds are the root and the children given to the private constructor, so every field
 * of a returned binding refers to a found view, and none of them change afterwards.
 */
package com.selvivo.kindle.databinding;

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

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a ScrollView, the type bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The email field is typed as a plain EditText while password is an AppCompatEditText, so each
   * id must hold a view of at least that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailPwdIncorrectIcon;

  @NonNull
  public final TextView emailPwdIncorrectLabel;

  /**
   * A custom text view class; bind rejects a plain TextView under forgot_password_link with a
   * ClassCastException.
   */
  @NonNull
  public final ForgotPasswordTextView forgotPasswordLink;

  @NonNull
  public final TextView helpLink;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final TextView policyLinks;

  @NonNull
  public final TextView title;

  /**
   * Stores the references unchanged; presence was already checked by bind.
   */
  private LoginBinding(@NonNull ScrollView rootView, @NonNull EditText email,
      @NonNull ImageView emailPwdIncorrectIcon, @NonNull TextView emailPwdIncorrectLabel,
      @NonNull ForgotPasswordTextView forgotPasswordLink, @NonNull TextView helpLink,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull Button loginButton, @NonNull TextView message, @NonNull AppCompatEditText password,
      @NonNull TextView policyLinks, @NonNull TextView title) {
    this.rootView = rootView;
    this.email = email;
    this.emailPwdIncorrectIcon = emailPwdIncorrectIcon;
    this.emailPwdIncorrectLabel = emailPwdIncorrectLabel;
    this.forgotPasswordLink = forgotPasswordLink;
    this.helpLink = helpLink;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.loginButton = loginButton;
    this.message = message;
    this.password = password;
    this.policyLinks = policyLinks;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the ScrollView detached and without container layout params.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params; attaching through addView afterwards means the
    // ScrollView itself, not the parent, reaches bind. A null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated copy of this layout whose root is a ScrollView; that cast runs last,
   * after all twelve lookups have passed.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    // Lookups run from email to title, so if both email and title are missing, the exception names
    // only email.
    missingId: {
      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_pwd_incorrect_icon;
      ImageView emailPwdIncorrectIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailPwdIncorrectIcon == null) {
        break missingId;
      }

      id = R.id.email_pwd_incorrect_label;
      TextView emailPwdIncorrectLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailPwdIncorrectLabel == null) {
        break missingId;
      }

      id = R.id.forgot_password_link;
      ForgotPasswordTextView forgotPasswordLink = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLink == null) {
        break missingId;
      }

      id = R.id.help_link;
      TextView helpLink = ViewBindings.findChildViewById(rootView, id);
      if (helpLink == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.policy_links;
      TextView policyLinks = ViewBindings.findChildViewById(rootView, id);
      if (policyLinks == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each local has passed its null check, which is what backs the @NonNull fields.
      return new LoginBinding((ScrollView) rootView, email, emailPwdIncorrectIcon,
          emailPwdIncorrectLabel, forgotPasswordLink, helpLink, inputLayoutEmail, inputLayoutPassword,
          loginButton, message, password, policyLinks, title);
    }
    // The full resource name is used, so a missing login_button yields a message ending in
    // id/login_button instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
