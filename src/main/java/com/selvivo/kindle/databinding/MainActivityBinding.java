/*
 * Binds the main_activity layout, whose root is a DrawerLayout, to fourteen final fields: thirteen
 * found by ID among the root's descendants, plus drawerLayout, which is the root itself.
 * mainContentLoadingSpinner is exposed as a nested LoadingSpinnerBinding rather than a view.
 * Callers use inflate, which always funnels into bind, or bind directly on an existing view tree.
 * bind either returns a binding with every field set or throws, naming the first view it could not
 * find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.GoodSwipeRefreshLayout;
import com.selvivo.kindle.ui.widgets.InstrumentationTextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import nl.dionsegijn.konfetti.KonfettiView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final GoodSwipeRefreshLayout activityMainSwipeRefreshLayout;

  @NonNull
  public final TextView activityTitle;

  @NonNull
  public final FrameLayout additionalPageHeaders;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final KonfettiView confetti;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dimWindow;

  /**
   * Same object that getRoot returns, exposed under a second name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final InstrumentationTextView instrumentationPageId;

  @NonNull
  public final FrameLayout mainContentContainer;

  @NonNull
  public final LinearLayout mainContentContainerRoot;

  /**
   * Wraps the spinner's view in its own binding, so the spinner view itself is not a field here.
   */
  @NonNull
  public final LoadingSpinnerBinding mainContentLoadingSpinner;

  @NonNull
  public final View mainDropShadow;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup succeeded, which is what makes the NonNull
   * annotations hold.
   */
  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull GoodSwipeRefreshLayout activityMainSwipeRefreshLayout,
      @NonNull TextView activityTitle, @NonNull FrameLayout additionalPageHeaders,
      @NonNull BottomNavigationView bottomNavigation, @NonNull KonfettiView confetti,
      @NonNull View dimWindow, @NonNull DrawerLayout drawerLayout,
      @NonNull InstrumentationTextView instrumentationPageId,
      @NonNull FrameLayout mainContentContainer,
      @NonNull LinearLayout mainContentContainerRoot,
      @NonNull LoadingSpinnerBinding mainContentLoadingSpinner, @NonNull View mainDropShadow,
      @NonNull FrameLayout overlayContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityMainSwipeRefreshLayout = activityMainSwipeRefreshLayout;
    this.activityTitle = activityTitle;
    this.additionalPageHeaders = additionalPageHeaders;
    this.bottomNavigation = bottomNavigation;
    this.confetti = confetti;
    this.dimWindow = dimWindow;
    this.drawerLayout = drawerLayout;
    this.instrumentationPageId = instrumentationPageId;
    this.mainContentContainer = mainContentContainer;
    this.mainContentContainerRoot = mainContentContainerRoot;
    this.mainContentLoadingSpinner = mainContentLoadingSpinner;
    this.mainDropShadow = mainDropShadow;
    this.overlayContainer = overlayContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this call returns the new DrawerLayout rather than the parent. The
    // parent, when given, only supplies layout parameters until addView below attaches the view.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can name the missing view.
    int id;
    missingId: {
      id = R.id.activity_main_swipe_refresh_layout;
      // Lookups search only below the root, and return null when the root is not a ViewGroup or no
      // descendant has the ID.
      GoodSwipeRefreshLayout activityMainSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.additional_page_headers;
      FrameLayout additionalPageHeaders = ViewBindings.findChildViewById(rootView, id);
      if (additionalPageHeaders == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.dim_window;
      View dimWindow = ViewBindings.findChildViewById(rootView, id);
      if (dimWindow == null) {
        break missingId;
      }

      // Taken by cast instead of a lookup, because findChildViewById never matches the root
      // itself. A root that is not a DrawerLayout throws ClassCastException here, before the later
      // lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.instrumentation_page_id;
      InstrumentationTextView instrumentationPageId = ViewBindings.findChildViewById(rootView, id);
      if (instrumentationPageId == null) {
        break missingId;
      }

      id = R.id.main_content_container;
      FrameLayout mainContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainer == null) {
        break missingId;
      }

      id = R.id.main_content_container_root;
      LinearLayout mainContentContainerRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainContentContainerRoot == null) {
        break missingId;
      }

      id = R.id.main_content_loading_spinner;
      // Located as a plain view first, so a missing spinner still goes through the named-ID error
      // path before any nested binding is attempted.
      View mainContentLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLoadingSpinner == null) {
        break missingId;
      }
      LoadingSpinnerBinding binding_mainContentLoadingSpinner = LoadingSpinnerBinding.bind(mainContentLoadingSpinner);

      id = R.id.main_drop_shadow;
      View mainDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (mainDropShadow == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      FrameLayout overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast a second time here, and the same object is passed both as rootView and as
      // drawerLayout.
      return new MainActivityBinding((DrawerLayout) rootView, activityMainSwipeRefreshLayout,
          activityTitle, additionalPageHeaders, bottomNavigation, confetti, dimWindow, drawerLayout,
          instrumentationPageId, mainContentContainer, mainContentContainerRoot,
          binding_mainContentLoadingSpinner, mainDropShadow, overlayContainer, toolbar);
    }
    // The message ends with the full resource name, for example one ending ":id/toolbar" when only
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
