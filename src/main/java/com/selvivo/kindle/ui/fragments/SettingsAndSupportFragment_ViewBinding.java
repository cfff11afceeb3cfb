/*
 * Connects the views of a SettingsAndSupportFragment layout to its fields and click handlers, and
 * undoes this in unbind(). The constructor stores the sign-out button and the language label in
 * the fragment. It gives each of seven clickable views a debouncing listener that calls the
 * fragment. It also keeps each of those views here, so that unbind() can later remove the
 * listeners and then drop every reference.
 */
package com.selvivo.kindle.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvivo.kindle.R;

public class SettingsAndSupportFragment_ViewBinding implements Unbinder {
  private SettingsAndSupportFragment target;

  /**
   * These seven views are kept only so unbind() can reach them to clear their listeners.
   */
  private View signOutButtonView;

  private View settingsView;

  private View adsPolicyView;

  private View appInterfaceContainerView;

  private View termsOfUseView;

  private View privacyPolicyView;

  private View openSourceSoftwareView;

  @UiThread
  public SettingsAndSupportFragment_ViewBinding(final SettingsAndSupportFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports both in the
    // error.
    view = Utils.findRequiredView(source, R.id.sign_out_button, "field 'signOutButton' and method 'signOut'");
    target.signOutButton = Utils.castView(view, R.id.sign_out_button, "field 'signOutButton'", Button.class);
    signOutButtonView = view;
    // Butter Knife's debouncing listener filters out rapid repeat clicks, so one burst of taps
    // runs signOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signOut();
      }
    });
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", TextView.class);
    // Settings and ads policy share onClickLink, which gets the clicked view so it can tell them
    // apart.
    view = Utils.findRequiredView(source, R.id.settings, "method 'onClickLink'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ads_policy, "method 'onClickLink'");
    adsPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLink(p0);
      }
    });
    // This handler takes no view argument, unlike the link handlers.
    view = Utils.findRequiredView(source, R.id.app_interface_container, "method 'onClickAppInterfaceLink'");
    appInterfaceContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAppInterfaceLink();
      }
    });
    // The three signed-out links share onClickSignedOutLink and are told apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.terms_of_use, "method 'onClickSignedOutLink'");
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignedOutLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onClickSignedOutLink'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignedOutLink(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_source_software, "method 'onClickSignedOutLink'");
    openSourceSoftwareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignedOutLink(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAndSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signOutButton = null;
    target.language = null;

    // Each listener is removed before the reference is dropped; otherwise a click after unbind
    // would still call into the fragment.
    signOutButtonView.setOnClickListener(null);
    signOutButtonView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    adsPolicyView.setOnClickListener(null);
    adsPolicyView = null;
    appInterfaceContainerView.setOnClickListener(null);
    appInterfaceContainerView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    openSourceSoftwareView.setOnClickListener(null);
    openSourceSoftwareView = null;
  }
}
