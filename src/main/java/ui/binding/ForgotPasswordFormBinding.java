/*
 * Binds an existing LinearLayout form to typed references: a header, a submit button, a text
 * input, a message icon and text, a password reset view, two TextInputLayout wrappers and a
 * password edit field. Only bind is offered, so the caller must already hold the inflated view.
 * bind checks nine child ids in order and builds the holder only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.ui.widgets.ForgotPasswordTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ForgotPasswordFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView formHeader;

  @NonNull
  public final Button formSubmitButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ForgotPasswordTextView passwordReset;

  @NonNull
  public final TextInputLayout preFilledEmail;

  @NonNull
  public final TextInputLayout preFilledPassword;

  @NonNull
  public final AppCompatEditText prefilledPasswordText;

  /**
   * Refers to the same LinearLayout as the private root; bind sets it by a cast rather than by a
   * lookup.
   */
  @NonNull
  public final LinearLayout prefilledSubmitAuthForm;

  private ForgotPasswordFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formHeader, @NonNull Button formSubmitButton,
      @NonNull EditText inputText, @NonNull ImageView messageIcon,
      @NonNull TextView messageText, @NonNull ForgotPasswordTextView passwordReset,
      @NonNull TextInputLayout preFilledEmail, @NonNull TextInputLayout preFilledPassword,
      @NonNull AppCompatEditText prefilledPasswordText,
      @NonNull LinearLayout prefilledSubmitAuthForm) {
    this.rootView = rootView;
    this.formHeader = formHeader;
    this.formSubmitButton = formSubmitButton;
    this.inputText = inputText;
    this.messageIcon = messageIcon;
    this.messageText = messageText;
    this.passwordReset = passwordReset;
    this.preFilledEmail = preFilledEmail;
    this.preFilledPassword = preFilledPassword;
    this.prefilledPasswordText = prefilledPasswordText;
    this.prefilledSubmitAuthForm = prefilledSubmitAuthForm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordFormBinding bind(@NonNull View rootView) {
    // On a missing view, id is the one that could not be found.
    int id;
    // Each lookup overwrites id before it runs, so a break always leaves id equal to the view that
    // came back null; if inputText is the first absent view, id is 2131427812 when the message is
    // built.
    missingId: {
      id = 2131427688;
      TextView formHeader = ViewBindings.findChildViewById(rootView, id);
      if (formHeader == null) {
        break missingId;
      }

      id = 2131427689;
      Button formSubmitButton = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitButton == null) {
        break missingId;
      }

      id = 2131427812;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = 2131427813;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = 2131427814;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131427913;
      ForgotPasswordTextView passwordReset = ViewBindings.findChildViewById(rootView, id);
      if (passwordReset == null) {
        break missingId;
      }

      id = 2131428019;
      TextInputLayout preFilledEmail = ViewBindings.findChildViewById(rootView, id);
      if (preFilledEmail == null) {
        break missingId;
      }

      id = 2131428020;
      TextInputLayout preFilledPassword = ViewBindings.findChildViewById(rootView, id);
      if (preFilledPassword == null) {
        break missingId;
      }

      id = 2131428282;
      AppCompatEditText prefilledPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (prefilledPasswordText == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root of the wrong type shows up
      // as ClassCastException only when every child is present; findChildViewById does not match
      // the root itself, which is why no lookup is made for it.
      LinearLayout prefilledSubmitAuthForm = (LinearLayout) rootView;

      return new ForgotPasswordFormBinding((LinearLayout) rootView, formHeader, formSubmitButton,
          inputText, messageIcon, messageText, passwordReset, preFilledEmail, preFilledPassword,
          prefilledPasswordText, prefilledSubmitAuthForm);
    }
    // getResourceName turns the failing id into its full resource name for the message, and the
    // NullPointerException is not caught here, so it reaches the caller of bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
