/*
 * Binds the apwebviewlayout layout: a RelativeLayout root with an ImageView, a ProgressBar and a
 * WebView, plus a field apparentlayout that refers to the root itself. inflate builds the tree and
 * passes it to bind. bind fills every field or throws, naming the first missing ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ApwebviewlayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apimageview;

  /**
   * The same object as rootView and getRoot(). It is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout apparentlayout;

  @NonNull
  public final ProgressBar approgressbar;

  @NonNull
  public final WebView apwebview;

  private ApwebviewlayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView apimageview,
      @NonNull RelativeLayout apparentlayout, @NonNull ProgressBar approgressbar,
      @NonNull WebView apwebview) {
    this.rootView = rootView;
    this.apimageview = apimageview;
    this.apparentlayout = apparentlayout;
    this.approgressbar = approgressbar;
    this.apwebview = apwebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApwebviewlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApwebviewlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apwebviewlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApwebviewlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apimageview;
      ImageView apimageview = ViewBindings.findChildViewById(rootView, id);
      if (apimageview == null) {
        break missingId;
      }

      // Taken from rootView because findChildViewById skips the view it is given. The cast sits
      // between lookups: a missing apimageview is reported first, and a non-RelativeLayout root
      // throws ClassCastException only after apimageview is found.
      RelativeLayout apparentlayout = (RelativeLayout) rootView;

      id = R.id.approgressbar;
      ProgressBar approgressbar = ViewBindings.findChildViewById(rootView, id);
      if (approgressbar == null) {
        break missingId;
      }

      id = R.id.apwebview;
      WebView apwebview = ViewBindings.findChildViewById(rootView, id);
      if (apwebview == null) {
        break missingId;
      }

      // The lookup order apimageview, approgressbar, apwebview decides which ID the error names
      // when more than one is missing.
      return new ApwebviewlayoutBinding((RelativeLayout) rootView, apimageview, apparentlayout,
          approgressbar, apwebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
