/*
 * Binds a sign-in layout: a LinearLayout form with email and password fields, their
 * TextInputLayout wrappers, an error icon and label, a message, a connect button and a
 * ForgotPasswordTextView link. inflate creates the tree, and bind resolves all nine child ids in
 * sequence, stopping at the first absent one and throwing with its resource name, so a returned
 * wrapper has every field set. signInForm and getRoot() both refer to the root itself, not to a
 * child.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class SignInConnectGoodreadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectGoodreadsMessage;

  @NonNull
  public final Button connectToExistingGoodreadsAccount;

  /**
   * Typed as EditText while password is AppCompatEditText; the lookup result is cast to each
   * field's declared type, so the view at this id must be assignable to it or a ClassCastException
   * follows.
   */
  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView emailPwdIncorrectIcon;

  @NonNull
  public final TextView emailPwdIncorrectLabel;

  /**
   * The lookup result is cast to ForgotPasswordTextView, so the layout must declare that class or
   * a subclass at this id.
   */
  @NonNull
  public final ForgotPasswordTextView forgotPasswordLink;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final AppCompatEditText password;

  @NonNull
  public final LinearLayout signInForm;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private SignInConnectGoodreadsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectGoodreadsMessage,
      @NonNull Button connectToExistingGoodreadsAccount, @NonNull EditText email,
      @NonNull ImageView emailPwdIncorrectIcon, @NonNull TextView emailPwdIncorrectLabel,
      @NonNull ForgotPasswordTextView forgotPasswordLink,
      @NonNull TextInputLayout inputLayoutEmail, @NonNull TextInputLayout inputLayoutPassword,
      @NonNull AppCompatEditText password, @NonNull LinearLayout signInForm) {
    this.rootView = rootView;
    this.connectGoodreadsMessage = connectGoodreadsMessage;
    this.connectToExistingGoodreadsAccount = connectToExistingGoodreadsAccount;
    this.email = email;
    this.emailPwdIncorrectIcon = emailPwdIncorrectIcon;
    this.emailPwdIncorrectLabel = emailPwdIncorrectLabel;
    this.forgotPasswordLink = forgotPasswordLink;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutPassword = inputLayoutPassword;
    this.password = password;
    this.signInForm = signInForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInConnectGoodreadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInConnectGoodreadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; calling with attachToParent true and a null parent reaches addView on
    // null and throws.
    View root = inflater.inflate(R.layout.sign_in_connect_goodreads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInConnectGoodreadsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error reports when several are absent: if both email
      // and password are missing, the message names email because it is checked first.
      id = R.id.connect_goodreads_message;
      TextView connectGoodreadsMessage = ViewBindings.findChildViewById(rootView, id);
      if (connectGoodreadsMessage == null) {
        break missingId;
      }

      id = R.id.connect_to_existing_goodreads_account;
      Button connectToExistingGoodreadsAccount = ViewBindings.findChildViewById(rootView, id);
      if (connectToExistingGoodreadsAccount == null) {
        break missingId;
      }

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

      id = R.id.password;
      AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Not a child lookup: the form is the root itself, so this cast and the rootView argument
      // below yield the same object. A root that is not a LinearLayout throws ClassCastException
      // here, after all nine children were found.
      LinearLayout signInForm = (LinearLayout) rootView;

      return new SignInConnectGoodreadsBinding((LinearLayout) rootView, connectGoodreadsMessage,
          connectToExistingGoodreadsAccount, email, emailPwdIncorrectIcon, emailPwdIncorrectLabel,
          forgotPasswordLink, inputLayoutEmail, inputLayoutPassword, password, signInForm);
    }
    // Reached only through a break, with id holding the last value assigned before it, which is
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
