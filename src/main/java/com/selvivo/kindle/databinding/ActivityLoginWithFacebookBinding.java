/*
 * View binding for the Facebook login screen layout. inflate builds the view tree and passes it to
 * bind. bind looks up eight required child views by id and wraps them, with the LinearLayout root,
 * in one object whose fields never change. Views are found once at bind time, so callers read the
 * public fields instead of calling findViewById. A required view missing from the layout makes
 * bind throw, and a root that is not a LinearLayout fails on the cast.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.views.LegalLabel;

/**
 * A view binding for the layout file {@code R.layout.activity_login_with_facebook}.
 */
public final class ActivityLoginWithFacebookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyAMember;

  @NonNull
  public final RelativeLayout fbNotConnectedErrorLayout;

  @NonNull
  public final TextView fbSignedInEmail;

  @NonNull
  public final TextView fbSignedInTitle;

  /**
   * The view with this id is cast to the app's custom LegalLabel class when bound.
   */
  @NonNull
  public final LegalLabel legalLabel;

  @NonNull
  public final TextView linkShowSignInForm;

  @NonNull
  public final LinearLayout loginWithFacebookHeader;

  @NonNull
  public final Button signUpWithFacebook;

  private ActivityLoginWithFacebookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyAMember, @NonNull RelativeLayout fbNotConnectedErrorLayout,
      @NonNull TextView fbSignedInEmail, @NonNull TextView fbSignedInTitle,
      @NonNull LegalLabel legalLabel, @NonNull TextView linkShowSignInForm,
      @NonNull LinearLayout loginWithFacebookHeader, @NonNull Button signUpWithFacebook) {
    this.rootView = rootView;
    this.alreadyAMember = alreadyAMember;
    this.fbNotConnectedErrorLayout = fbNotConnectedErrorLayout;
    this.fbSignedInEmail = fbSignedInEmail;
    this.fbSignedInTitle = fbSignedInTitle;
    this.legalLabel = legalLabel;
    this.linkShowSignInForm = linkShowSignInForm;
    this.loginWithFacebookHeader = loginWithFacebookHeader;
    this.signUpWithFacebook = signUpWithFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginWithFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginWithFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attachment always happens
    // separately below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_login_with_facebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginWithFacebookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break, id names exactly the view that
    // was missing. All failures then share the single exit path below.
    missingId: {
      id = R.id.already_a_member;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches, which triggers the break.
      TextView alreadyAMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAMember == null) {
        break missingId;
      }

      id = R.id.fb_not_connected_error_layout;
      RelativeLayout fbNotConnectedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbNotConnectedErrorLayout == null) {
        break missingId;
      }

      id = R.id.fb_signedIn_email;
      TextView fbSignedInEmail = ViewBindings.findChildViewById(rootView, id);
      if (fbSignedInEmail == null) {
        break missingId;
      }

      id = R.id.fb_signedIn_title;
      TextView fbSignedInTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbSignedInTitle == null) {
        break missingId;
      }

      id = R.id.legal_label;
      LegalLabel legalLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalLabel == null) {
        break missingId;
      }

      id = R.id.link_show_signIn_form;
      TextView linkShowSignInForm = ViewBindings.findChildViewById(rootView, id);
      if (linkShowSignInForm == null) {
        break missingId;
      }

      id = R.id.login_with_facebook_header;
      LinearLayout loginWithFacebookHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginWithFacebookHeader == null) {
        break missingId;
      }

      id = R.id.sign_Up_with_facebook;
      Button signUpWithFacebook = ViewBindings.findChildViewById(rootView, id);
      if (signUpWithFacebook == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root is cast to LinearLayout here.
      return new ActivityLoginWithFacebookBinding((LinearLayout) rootView, alreadyAMember,
          fbNotConnectedErrorLayout, fbSignedInEmail, fbSignedInTitle, legalLabel,
          linkShowSignInForm, loginWithFacebookHeader, signUpWithFacebook);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full resource name,
    // which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
