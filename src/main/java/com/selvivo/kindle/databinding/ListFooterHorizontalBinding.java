/*
 * Wraps the list_footer_horizontal layout so callers reach its loading spinner and its nested
 * error footer through typed fields instead of id lookups. Each inflate overload builds the view
 * tree and hands it to bind. bind resolves both children and throws if either id is absent, so a
 * returned binding holds non-null views.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListFooterHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListFooterErrorBinding rnrBookErrorView;

  @NonNull
  public final ProgressBar rnrBookLoadingSpinner;

  private ListFooterHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ListFooterErrorBinding rnrBookErrorView,
      @NonNull ProgressBar rnrBookLoadingSpinner) {
    this.rootView = rootView;
    this.rnrBookErrorView = rnrBookErrorView;
    this.rnrBookLoadingSpinner = rnrBookLoadingSpinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it. Attaching happens on the next
    // lines, and only then does attachToParent true need a non-null parent.
    View root = inflater.inflate(R.layout.list_footer_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterHorizontalBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // The error view is checked first and is bound as its own nested binding before the spinner
    // lookup runs. If the error view is absent, control falls off the end of this block with id
    // still naming it.
    missingId: {
      id = R.id.rnr_book_error_view;
      View rnrBookErrorView = ViewBindings.findChildViewById(rootView, id);
      if (rnrBookErrorView != null) {
        ListFooterErrorBinding binding_rnrBookErrorView = ListFooterErrorBinding.bind(rnrBookErrorView);
        id = R.id.rnr_book_loading_spinner;
        ProgressBar rnrBookLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
        if (rnrBookLoadingSpinner == null) {
          break missingId;
        }

        return new ListFooterHorizontalBinding((RelativeLayout) rootView, binding_rnrBookErrorView,
            rnrBookLoadingSpinner);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
