/*
 * Wires the five clickable views of a LandingActivity layout to its click methods through Butter
 * Knife, and undoes that wiring in unbind. Each view is found under the source root, stored in a
 * field and given a debounced listener that calls one activity method. sign_in_button and
 * sign_in_layout both lead to clickSignIn. No views are assigned to activity fields, so unbind
 * only clears listeners and this object's own references.
 */
package com.selvivo.kindle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class LandingActivity_ViewBinding implements Unbinder {
  private LandingActivity target;

  private View signUpButtonView;

  private View signInButtonView;

  /**
   * The layout around the sign-in button gets its own listener, so taps on the layout also reach
   * clickSignIn.
   */
  private View signInLayoutView;

  private View continueWithAmazonView;

  private View continueWithFacebookView;

  @UiThread
  public LandingActivity_ViewBinding(LandingActivity target) {
    // Delegates with the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LandingActivity_ViewBinding(final LandingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sign_up_button, "method 'clickSignUp'");
    signUpButtonView = view;
    // The debounced listener ignores repeat taps in quick succession, so a double tap calls
    // clickSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'clickSignIn'");
    signInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_layout, "method 'clickSignIn'");
    signInLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_with_amazon, "method 'continueWithAmazon'");
    continueWithAmazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueWithAmazon();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_with_facebook, "method 'continueWithFacebook'");
    continueWithFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueWithFacebook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LandingActivity target = this.target;
    // A second unbind finds target already null and throws, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its view reference is dropped; the order matters because the
    // field is the only handle to the view.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    signInLayoutView.setOnClickListener(null);
    signInLayoutView = null;
    continueWithAmazonView.setOnClickListener(null);
    continueWithAmazonView = null;
    continueWithFacebookView.setOnClickListener(null);
    continueWithFacebookView = null;
  }
}
