/*
 * Wraps the list_item_error_with_reload layout in a holder exposing a RelativeLayout root, a
 * loading ProgressBar, a page_error ViewStub and a divider. inflate creates the view tree and
 * optionally attaches it. bind resolves the three children by id and fails on the first one that
 * is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListItemErrorWithReloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadingSpinner;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it removes itself from the hierarchy, and
   * this field still points at the detached stub rather than at the inflated view.
   */
  @NonNull
  public final ViewStub pageError;

  @NonNull
  public final View staticDivider;

  private ListItemErrorWithReloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub pageError,
      @NonNull View staticDivider) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
    this.staticDivider = staticDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemErrorWithReloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemErrorWithReloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_error_with_reload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemErrorWithReloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run loading_spinner, page_error, static_divider. id holds whichever one was being
      // searched when a lookup came back null.
      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.static_divider;
      View staticDivider = ViewBindings.findChildViewById(rootView, id);
      if (staticDivider == null) {
        break missingId;
      }

      return new ListItemErrorWithReloadBinding((RelativeLayout) rootView, loadingSpinner,
          pageError, staticDivider);
    }
    // For example, a layout lacking only static_divider passes the spinner and stub checks, then
    // throws with a message ending in id/static_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
