/*
 * Holds typed references to the views of the landing layout, rooted at a ConstraintLayout. One
 * child is an included layout, so instead of a raw view it keeps a nested binding, built by
 * handing the found view to that binding's own bind. Both inflate methods end in bind, which
 * checks each required child by ID in order and throws naming the first missing one. The private
 * constructor runs only when all of them are found.
 */
package com.selvivo.kindle.databinding;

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

import com.selvivo.kindle.R;

public final class LandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alreadyAMember;

  /**
   * Holds a nested binding for the included button layout, not the included view itself; that
   * binding's getRoot gives back the view.
   */
  @NonNull
  public final ContinueWithAmazonButtonBinding continueWithAmazonButtonLayout;

  @NonNull
  public final ImageView landingHeader;

  @NonNull
  public final TextView policyLinks;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final Button signUpButton;

  private LandingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alreadyAMember,
      @NonNull ContinueWithAmazonButtonBinding continueWithAmazonButtonLayout,
      @NonNull ImageView landingHeader, @NonNull TextView policyLinks,
      @NonNull TextView signInButton, @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.alreadyAMember = alreadyAMember;
    this.continueWithAmazonButtonLayout = continueWithAmazonButtonLayout;
    this.landingHeader = landingHeader;
    this.policyLinks = policyLinks;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is left to the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.already_a_member;
      TextView alreadyAMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAMember == null) {
        break missingId;
      }

      id = R.id.continue_with_amazon_button_layout;
      // Looked up as a plain View because the next step wraps the included layout in its own
      // binding.
      View continueWithAmazonButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueWithAmazonButtonLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind passes through
      // before landing_header and the later views are checked.
      ContinueWithAmazonButtonBinding binding_continueWithAmazonButtonLayout = ContinueWithAmazonButtonBinding.bind(continueWithAmazonButtonLayout);

      id = R.id.landing_header;
      ImageView landingHeader = ViewBindings.findChildViewById(rootView, id);
      if (landingHeader == null) {
        break missingId;
      }

      id = R.id.policy_links;
      TextView policyLinks = ViewBindings.findChildViewById(rootView, id);
      if (policyLinks == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another type gives a
      // ClassCastException, not the missing-view message.
      return new LandingBinding((ConstraintLayout) rootView, alreadyAMember,
          binding_continueWithAmazonButtonLayout, landingHeader, policyLinks, signInButton,
          signUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
