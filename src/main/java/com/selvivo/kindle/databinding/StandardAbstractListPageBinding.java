/*
 * Wraps the standard_abstract_list_page layout, a RelativeLayout with a ViewStub and a FrameLayout
 * footer, and exposes both as typed fields. inflate builds the view tree and hands it to bind,
 * which resolves the two children by id and throws if either is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class StandardAbstractListPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Once this stub is inflated, it removes itself from the hierarchy and is replaced by its
   * layout, so this field then refers to a detached ViewStub; the view in the layout is the one
   * the stub's inflate() returns.
   */
  @NonNull
  public final ViewStub abstractListStub;

  @NonNull
  public final FrameLayout footerContainer;

  private StandardAbstractListPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub abstractListStub, @NonNull FrameLayout footerContainer) {
    this.rootView = rootView;
    this.abstractListStub = abstractListStub;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardAbstractListPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardAbstractListPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_abstract_list_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardAbstractListPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The stub is looked up before the footer, so if both are missing the stub's id is the one
    // reported.
    missingId: {
      id = R.id.abstract_list_stub;
      ViewStub abstractListStub = ViewBindings.findChildViewById(rootView, id);
      if (abstractListStub == null) {
        break missingId;
      }

      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new StandardAbstractListPageBinding((RelativeLayout) rootView, abstractListStub,
          footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
