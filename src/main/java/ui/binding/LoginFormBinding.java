/*
 * Exposes the views of a login form whose LinearLayout root holds two texts, an icon, a submit
 * button, email and password inputs with their TextInputLayout wrappers, and a
 * ForgotPasswordTextView. Only bind is offered, so the caller must inflate or locate the root and
 * pass it in; nothing here attaches it to a parent. bind checks nine children in ascending ID
 * order, wraps them, and sets formRoot to the root itself.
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

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, set by the final cast in bind.
   */
  @NonNull
  public final LinearLayout formRoot;

  @NonNull
  public final Button submitButton;

  /**
   * passwordInput is typed as plain EditText while emailInput is AppCompatEditText. Each lookup is
   * assigned straight to its declared type, so the layout's view classes must be assignable to
   * these.
   */
  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final ForgotPasswordTextView forgotPassword;

  /**
   * The two TextInputLayouts are found by their own IDs, separately from the input fields. bind
   * does not check which input lies inside which layout.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field declaration order, and formRoot comes last. The
   * call in bind must follow this order; several arguments share a type, so a swap would compile
   * unnoticed.
   */
  private LoginFormBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull Button submitButton, @NonNull EditText passwordInput,
      @NonNull ImageView iconImage, @NonNull TextView helpText,
      @NonNull ForgotPasswordTextView forgotPassword, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull AppCompatEditText emailInput,
      @NonNull LinearLayout formRoot) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.iconImage = iconImage;
    this.helpText = helpText;
    this.forgotPassword = forgotPassword;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.emailInput = emailInput;
    this.formRoot = formRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups proceed in ascending ID order. A form missing both the title and the email
      // input reports only the title's ID.
      id = 2131427690;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427691;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131427817;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = 2131427818;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131427819;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = 2131427918;
      // ForgotPasswordTextView is a custom class. A view with this ID but another type fails with
      // ClassCastException rather than with the missing-view error.
      ForgotPasswordTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = 2131428024;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131428025;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131428285;
      AppCompatEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The cast comes only after all nine lookups succeed. A ViewGroup root of another class
      // passes every lookup and then fails here with ClassCastException.
      LinearLayout formRoot = (LinearLayout) rootView;

      return new LoginFormBinding((LinearLayout) rootView, titleText, submitButton, passwordInput,
          iconImage, helpText, forgotPassword, emailLayout, passwordLayout, emailInput, formRoot);
    }
    // Only the ID of the first missing view is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
