/*
 * Holds typed references to the views of the banner_ad_layout layout: an ad container, a close
 * button, two guidelines and the ConstraintLayout root. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up the four children in a fixed order and throws a
 * NullPointerException naming the first id not found. rootAdView and getRoot both return the same
 * root view.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BannerAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline endVerticalGuideline;

  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Root layout for banner ad
   */
  @NonNull
  public final ConstraintLayout rootAdView;

  private BannerAdLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContent,
      @NonNull ImageButton closeButton, @NonNull Guideline endVerticalGuideline,
      @NonNull Guideline horizontalGuideline, @NonNull ConstraintLayout rootAdView) {
    this.rootView = rootView;
    this.adContent = adContent;
    this.closeButton = closeButton;
    this.endVerticalGuideline = endVerticalGuideline;
    this.horizontalGuideline = horizontalGuideline;
    this.rootAdView = rootAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so only the parent's layout params are applied. The
    // addView below attaches the root instead, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.banner_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdLayoutBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block, so the error path below runs with id holding
    // the id that was missing.
    missingId: {
      id = R.id.ad_content;
      FrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.end_vertical_guideline;
      Guideline endVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // rootAdView is the root cast, not looked up among the children. A root that is not a
      // ConstraintLayout throws a ClassCastException here.
      ConstraintLayout rootAdView = (ConstraintLayout) rootView;

      return new BannerAdLayoutBinding((ConstraintLayout) rootView, adContent, closeButton,
          endVerticalGuideline, horizontalGuideline, rootAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
