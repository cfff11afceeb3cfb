/*
 * View binding for a landing screen layout with a RelativeLayout root. bind looks up five required
 * children in a fixed order and stops at the first that is missing. They are the sign-up button,
 * the sign-in text and its layout, the member text and the landing container. Unlike the other
 * bindings here, getRoot returns a RelativeLayout, and a root of any other type fails on the cast
 * in bind.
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

/**
 * A view binding for the layout file {@code R.layout.landing_post_fb_deprecation}.
 */
public final class LandingPostFbDeprecationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alreadyAMember;

  @NonNull
  public final LinearLayout landingContainer;

  /**
   * Despite the name, this view is looked up and cast as a TextView, so the layout's view with
   * this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView signInButton;

  @NonNull
  public final RelativeLayout signInLayout;

  @NonNull
  public final Button signUpButton;

  private LandingPostFbDeprecationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alreadyAMember, @NonNull LinearLayout landingContainer,
      @NonNull TextView signInButton, @NonNull RelativeLayout signInLayout,
      @NonNull Button signUpButton) {
    this.rootView = rootView;
    this.alreadyAMember = alreadyAMember;
    this.landingContainer = landingContainer;
    this.signInButton = signInButton;
    this.signInLayout = signInLayout;
    this.signUpButton = signUpButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout, matching the cast applied in bind.
    return rootView;
  }

  @NonNull
  public static LandingPostFbDeprecationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingPostFbDeprecationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only on request. Requesting attachment with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.landing_post_fb_deprecation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingPostFbDeprecationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves id naming the missing view for the message
    // below.
    missingId: {
      id = R.id.already_a_member;
      TextView alreadyAMember = ViewBindings.findChildViewById(rootView, id);
      if (alreadyAMember == null) {
        break missingId;
      }

      id = R.id.landing_container;
      LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
      if (landingContainer == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_layout;
      RelativeLayout signInLayout = ViewBindings.findChildViewById(rootView, id);
      if (signInLayout == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      Button signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root is cast to RelativeLayout here.
      return new LandingPostFbDeprecationBinding((RelativeLayout) rootView, alreadyAMember,
          landingContainer, signInButton, signInLayout, signUpButton);
    }
    // getResourceName turns the failing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
