/*
 * Wraps the new_user layout, a RelativeLayout root, and exposes its toolbar, a plain shadow View,
 * a LinearLayout loading spinner, an InstrumentationTextView and an included footer. bind looks up
 * the five children in order and throws on the first one missing. The footer view is found like
 * the others and then passed to RnrPageFooterBinding.bind, so callers reach it through a nested
 * binding rather than a raw View. The inflate methods create the hierarchy and delegate to bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;

/** Backing binding type for the {@code new_user} layout resource. */
@SuppressWarnings("all")
public final class NewUserBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View dropDownShadow;

  public final LinearLayout globalLoadingSpinner;

  public final InstrumentationTextView instrumentationPageId;

  /**
   * Holds the nested binding built from the view found under new_user_footer, not that View
   * itself.
   */
  public final RnrPageFooterBinding newUserFooter;

  public final Toolbar toolbar;

  private NewUserBinding(@NonNull RelativeLayout rootView, @NonNull View dropDownShadow,
      @NonNull LinearLayout globalLoadingSpinner,
      @NonNull InstrumentationTextView instrumentationPageId,
      @NonNull RnrPageFooterBinding newUserFooter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.dropDownShadow = dropDownShadow;
    this.globalLoadingSpinner = globalLoadingSpinner;
    this.instrumentationPageId = instrumentationPageId;
    this.newUserFooter = newUserFooter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. Attaching is done afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUserBinding bind(@NonNull View rootView) {
    // Leaving the block means id holds the first required view that was not found.
    int id;
    missingId: {
      // Setting id before each lookup lets a break report exactly which view was missing. For
      // example, a missing global_loading_spinner leaves id at R.id.global_loading_spinner and
      // skips the other three lookups.
      id = R.id.drop_down_shadow;
      View dropDownShadow = ViewBindings.findChildViewById(rootView, id);
      if (dropDownShadow == null) {
        break missingId;
      }

      id = R.id.global_loading_spinner;
      LinearLayout globalLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (globalLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.instrumentation_page_id;
      InstrumentationTextView instrumentationPageId = ViewBindings.findChildViewById(rootView, id);
      if (instrumentationPageId == null) {
        break missingId;
      }

      id = R.id.new_user_footer;
      // Kept as a plain View because it is only handed to the nested binding's bind.
      View newUserFooter = ViewBindings.findChildViewById(rootView, id);
      if (newUserFooter == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so any exception from the footer's bind comes out before
      // the toolbar is checked.
      RnrPageFooterBinding binding_newUserFooter = RnrPageFooterBinding.bind(newUserFooter);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child is found, so a root of another
      // type throws ClassCastException here.
      return new NewUserBinding((RelativeLayout) rootView, dropDownShadow, globalLoadingSpinner,
          instrumentationPageId, binding_newUserFooter, toolbar);
    }
    // Reached only through a break. The thrown message names the missing view by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
