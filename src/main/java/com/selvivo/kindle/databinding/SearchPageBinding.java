/*
 * Gives typed access to the search page layout. bind finds nine views beneath a RelativeLayout
 * root and keeps them in final fields: the search input, a toolbar, a spinner, a footer container,
 * a veil view, a scan button and three ViewStubs. inflate builds the page and passes its root to
 * bind. If any view is missing, bind throws naming the first id it did not find, so a built
 * binding starts with every field non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.ClearableTextInput;

/**
 * View Binding for {@code R.layout.search_page}.
 */
public final class SearchPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearableTextInput actionSearch;

  /**
   * A ViewStub removes itself from its parent when inflated, so after that this field points at a
   * detached stub rather than at the shown content. The same holds for listStub and pageError.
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

  @NonNull
  public final ImageButton scanSearch;

  /**
   * This is the androidx appcompat Toolbar, not the platform one. The view under search_toolbar
   * must be of that class, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final View veil;

  private SearchPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearableTextInput actionSearch, @NonNull ViewStub emptyStub,
      @NonNull FrameLayout footerContainer, @NonNull ViewStub listStub,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub pageError,
      @NonNull ImageButton scanSearch, @NonNull Toolbar searchToolbar, @NonNull View veil) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.emptyStub = emptyStub;
    this.footerContainer = footerContainer;
    this.listStub = listStub;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
    this.scanSearch = scanSearch;
    this.searchToolbar = searchToolbar;
    this.veil = veil;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent if one is given. Attaching is done by addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.search_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves the first missing view's id.
    // With both empty_stub and veil absent, the message names empty_stub, since it is searched
    // second and veil last.
    missingId: {
      id = R.id.action_search;
      ClearableTextInput actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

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

      id = R.id.scan_search;
      ImageButton scanSearch = ViewBindings.findChildViewById(rootView, id);
      if (scanSearch == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.veil;
      View veil = ViewBindings.findChildViewById(rootView, id);
      if (veil == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups, so a root that is not a RelativeLayout
      // throws ClassCastException only when every child was found.
      return new SearchPageBinding((RelativeLayout) rootView, actionSearch, emptyStub,
          footerContainer, listStub, loadingSpinner, pageError, scanSearch, searchToolbar, veil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
