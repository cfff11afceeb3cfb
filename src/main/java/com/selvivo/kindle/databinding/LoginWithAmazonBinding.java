/*
 * Wraps the login_with_amazon layout in an object whose final fields hold its root LinearLayout
 * and ten required children, one of them as a nested ContinueWithAmazonButtonBinding. Both inflate
 * methods end in bind, and bind also accepts a view inflated elsewhere. bind resolves each child
 * by ID once. It builds the binding only if every required child is present, so later code reads
 * fields instead of repeating lookups.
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

public final class LoginWithAmazonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyAMember;

  @NonNull
  public final RelativeLayout amznNotConnectedErrorLayout;

  @NonNull
  public final TextView amznSignedInEmail;

  @NonNull
  public final TextView amznSignedInTitle;

  @NonNull
  public final ContinueWithAmazonButtonBinding continueWithAmazonButtonLayout;

  @NonNull
  public final Button getStarted;

  @NonNull
  public final LegalLabel legalLabel;

  @NonNull
  public final TextView linkShowSignInForm;

  @NonNull
  public final LinearLayout loginWithAmazonDefaultLayout;

  @NonNull
  public final LinearLayout loginWithAmazonHeader;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked non-null
   * before this runs.
   */
  private LoginWithAmazonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyAMember, @NonNull RelativeLayout amznNotConnectedErrorLayout,
      @NonNull TextView amznSignedInEmail, @NonNull TextView amznSignedInTitle,
      @NonNull ContinueWithAmazonButtonBinding continueWithAmazonButtonLayout,
      @NonNull Button getStarted, @NonNull LegalLabel legalLabel,
      @NonNull TextView linkShowSignInForm, @NonNull LinearLayout loginWithAmazonDefaultLayout,
      @NonNull LinearLayout loginWithAmazonHeader) {
    this.rootView = rootView;
    this.alreadyAMember = alreadyAMember;
    this.amznNotConnectedErrorLayout = amznNotConnectedErrorLayout;
    this.amznSignedInEmail = amznSignedInEmail;
    this.amznSignedInTitle = amznSignedInTitle;
    this.continueWithAmazonButtonLayout = continueWithAmazonButtonLayout;
    this.getStarted = getStarted;
    this.legalLabel = legalLabel;
    this.linkShowSignInForm = linkShowSignInForm;
    this.loginWithAmazonDefaultLayout = loginWithAmazonDefaultLayout;
    this.loginWithAmazonHeader = loginWithAmazonHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginWithAmazonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns a detached root, and the layout's root-level layout
    // parameters have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginWithAmazonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, because LayoutInflater returns
    // the parent instead of the new view when it attaches. A non-null parent still supplies layout
    // parameters, and addView below does the attaching.
    View root = inflater.inflate(R.layout.login_with_amazon, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginWithAmazonBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it still names the
    // view that was not found.
    int id;
    // Lookups run in the order below, so only the first missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.already_a_member;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null if nothing matches or the root is not a ViewGroup.
      TextView alreadyAMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAMember == null) {
        break missingId;
      }

      id = R.id.amzn_not_connected_error_layout;
      RelativeLayout amznNotConnectedErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (amznNotConnectedErrorLayout == null) {
        break missingId;
      }

      id = R.id.amzn_signedIn_email;
      TextView amznSignedInEmail = ViewBindings.findChildViewById(rootView, id);
      if (amznSignedInEmail == null) {
        break missingId;
      }

      id = R.id.amzn_signedIn_title;
      TextView amznSignedInTitle = ViewBindings.findChildViewById(rootView, id);
      if (amznSignedInTitle == null) {
        break missingId;
      }

      id = R.id.continue_with_amazon_button_layout;
      View continueWithAmazonButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAmazonButtonLayout == null) {
        break missingId;
      }
      ContinueWithAmazonButtonBinding binding_continueWithAmazonButtonLayout = ContinueWithAmazonButtonBinding.bind(continueWithAmazonButtonLayout);

      id = R.id.get_started;
      Button getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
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

      id = R.id.login_with_amazon_default_layout;
      LinearLayout loginWithAmazonDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginWithAmazonDefaultLayout == null) {
        break missingId;
      }

      id = R.id.login_with_amazon_header;
      LinearLayout loginWithAmazonHeader = ViewBindings.findChildViewById(rootView, id);
      if (loginWithAmazonHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // ten children were found.
      return new LoginWithAmazonBinding((LinearLayout) rootView, alreadyAMember,
          amznNotConnectedErrorLayout, amznSignedInEmail, amznSignedInTitle,
          binding_continueWithAmazonButtonLayout, getStarted, legalLabel, linkShowSignInForm,
          loginWithAmazonDefaultLayout, loginWithAmazonHeader);
    }
    // Converts the numeric ID to its full resource name. For example, a missing legal_label gives
    // a name ending in ":id/legal_label", which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
