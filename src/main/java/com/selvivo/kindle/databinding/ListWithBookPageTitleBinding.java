/*
 * Holds references to the list_with_book_page_title layout's RelativeLayout root, its page title
 * TextView and two ViewStubs. The inflate overloads build the tree and pass it to bind, which
 * finds all three children before constructing the binding, so every field is non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListWithBookPageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final ViewStub listStub;

  @NonNull
  public final TextView pageTitle;

  private ListWithBookPageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull ViewStub listStub, @NonNull TextView pageTitle) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.listStub = listStub;
    this.pageTitle = pageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithBookPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithBookPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is attached below only if
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.list_with_book_page_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithBookPageTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The stubs must still be in the tree when bind runs; once a ViewStub is inflated it
      // replaces itself with its layout, so a ViewStub would no longer be found under this ID.
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.list_stub;
      ViewStub listStub = ViewBindings.findChildViewById(rootView, id);
      if (listStub == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      return new ListWithBookPageTitleBinding((RelativeLayout) rootView, emptyStub, listStub,
          pageTitle);
    }
    // Only reached via a break, so id names the child that failed, for example R.id.list_stub when
    // empty_stub exists but list_stub does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
