/*
 * Wraps the standard_list_page layout and exposes five of its children as typed fields. The layout
 * is a RelativeLayout with three ViewStubs for list, empty and error content, a FrameLayout footer
 * and a ProgressBar. inflate builds the tree and hands it to bind, which finds all five children
 * by id. A binding is only built when every child is found; otherwise bind throws a
 * NullPointerException naming the first missing id in lookup order.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class StandardListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * emptyStub, listStub and pageError each keep pointing at their ViewStub after it is inflated,
   * when the stub has left the hierarchy; the inflated content is the view that inflate() on the
   * stub returns.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ViewStub listStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub pageError;

  private StandardListPageBinding(@NonNull RelativeLayout rootView, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout footerContainer, @NonNull ViewStub listStub,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.footerContainer = footerContainer;
    this.listStub = listStub;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardListPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order here is empty, footer, list, spinner, error. If the footer and spinner are both
    // absent, the break at the footer leaves id on footer_container, and that is the name
    // reported.
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.list_stub;
      ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
      if (listStub == null) {
        break missingId;
      }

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

      return new StandardListPageBinding((RelativeLayout) rootView, emptyStub, footerContainer,
          listStub, loadingSpinner, pageError);
    }
    // getResourceName turns the int id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
