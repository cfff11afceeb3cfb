/*
 * Wraps the empty_books_on_shelf_section layout and holds typed references to its root
 * ConstraintLayout and four required children: an image, a button and two text views. Callers
 * either use one of the two inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind finds every child before the private constructor runs, so an
 * instance exists only when all four views were found.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class EmptyBooksOnShelfSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyBookImage;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final TextView shelvesEmptyStateBody;

  @NonNull
  public final TextView shelvesEmptyStateHeader;

  private EmptyBooksOnShelfSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyBookImage, @NonNull Button exploreButton,
      @NonNull TextView shelvesEmptyStateBody, @NonNull TextView shelvesEmptyStateHeader) {
    this.rootView = rootView;
    this.emptyBookImage = emptyBookImage;
    this.exploreButton = exploreButton;
    this.shelvesEmptyStateBody = shelvesEmptyStateBody;
    this.shelvesEmptyStateHeader = shelvesEmptyStateHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBooksOnShelfSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBooksOnShelfSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters. Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.empty_books_on_shelf_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBooksOnShelfSectionBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a required child is missing.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first absent view.
    // For example, if explore_button is missing, the image has already been found, id is
    // R.id.explore_button, and the two text views are never searched.
    missingId: {
      id = R.id.empty_book_image;
      ImageView emptyBookImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyBookImage == null) {
        break missingId;
      }

      id = R.id.explore_button;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.shelves_empty_state_body;
      TextView shelvesEmptyStateBody = ViewBindings.findChildViewById(rootView, id);
      if (shelvesEmptyStateBody == null) {
        break missingId;
      }

      id = R.id.shelves_empty_state_header;
      TextView shelvesEmptyStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (shelvesEmptyStateHeader == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new EmptyBooksOnShelfSectionBinding((ConstraintLayout) rootView, emptyBookImage,
          exploreButton, shelvesEmptyStateBody, shelvesEmptyStateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
