/*
 * Wraps the fragment_webview layout, whose ConstraintLayout root holds a loading spinner, a
 * toolbar and a WebView. inflate builds the tree and calls bind. bind requires the three children,
 * throws naming the first one missing, and exposes the root itself a second time as
 * webviewContainer.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * webviewContainer is the root view itself, not a child, so it and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout webviewContainer;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull Toolbar toolbar, @NonNull WebView webview,
      @NonNull ConstraintLayout webviewContainer) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.toolbar = toolbar;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, which bind needs; parent, if
    // given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Checked order is loading_spinner, toolbar, webview. If the toolbar is missing, id holds
    // R.id.toolbar at the break, and webview is never looked up.
    missingId: {
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because the container is the root that was passed in;
      // a root of any other type throws ClassCastException here.
      ConstraintLayout webviewContainer = (ConstraintLayout) rootView;

      // The same ConstraintLayout is passed twice, once as the private root and once as the public
      // webviewContainer field.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, loadingSpinner, toolbar,
          webview, webviewContainer);
    }
    // Converts the failing numeric ID into its resource name for the message, so the exception
    // names the view as it appears in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
