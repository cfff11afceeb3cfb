/*
 * Gives typed, non-null access to the views of the first_person_books_page layout. Both inflate
 * overloads build the view tree and hand it to bind. bind looks up each required child by id in a
 * fixed order. It then either fills every field through the private constructor or throws an
 * exception that names the first id it could not find.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FirstPersonBooksPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the ViewStub itself. Once the stub is inflated it removes itself from the
   * hierarchy, so this reference then points at a detached view.
   */
  @NonNull
  public final ViewStub emptyStub;

  @NonNull
  public final FloatingActionButton fabAddBooks;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final ViewStub listStub;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub pageError;

  private FirstPersonBooksPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub emptyStub, @NonNull FloatingActionButton fabAddBooks,
      @NonNull FrameLayout footerContainer, @NonNull ViewStub listStub,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.emptyStub = emptyStub;
    this.fabAddBooks = fabAddBooks;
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
  public static FirstPersonBooksPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstPersonBooksPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout params and attaching
    // happens by hand below. Passing attachToParent as true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.first_person_books_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstPersonBooksPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before it searches, so a break leaves id holding exactly the missing
    // resource. If both fab_add_books and list_stub are absent, the message names fab_add_books
    // because it is checked first.
    missingId: {
      id = R.id.empty_stub;
      ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyStub == null) {
        break missingId;
      }

      id = R.id.fab_add_books;
      FloatingActionButton fabAddBooks = ViewBindings.findChildViewById(rootView, id);
      if (fabAddBooks == null) {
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

      // Even when every child is found, this cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new FirstPersonBooksPageBinding((RelativeLayout) rootView, emptyStub, fabAddBooks,
          footerContainer, listStub, loadingSpinner, pageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
