/*
 * Binds the book details section: a flex-wrapping row for details, a divider, and labels for ISBN,
 * page count and publication date, under a RelativeLayout that is also exposed as the container.
 * Callers inflate the layout, optionally attaching it to a parent, and receive a holder from bind.
 * bind resolves five children by ID and throws on the first that is missing. Every reference is
 * final, so a holder is tied to one inflated tree.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.google.android.flexbox.FlexboxLayout;

public final class BookpageDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlexboxLayout bookDetails;

  @NonNull
  public final RelativeLayout bookDetailsContainer;

  @NonNull
  public final View bookDetailsDivider;

  @NonNull
  public final TextView isbnNumber;

  @NonNull
  public final TextView pageCount;

  @NonNull
  public final TextView publicationDate;

  private BookpageDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexboxLayout bookDetails, @NonNull RelativeLayout bookDetailsContainer,
      @NonNull View bookDetailsDivider, @NonNull TextView isbnNumber, @NonNull TextView pageCount,
      @NonNull TextView publicationDate) {
    this.rootView = rootView;
    this.bookDetails = bookDetails;
    this.bookDetailsContainer = bookDetailsContainer;
    this.bookDetailsDivider = bookDetailsDivider;
    this.isbnNumber = isbnNumber;
    this.pageCount = pageCount;
    this.publicationDate = publicationDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterward means bind always receives
    // the layout root, whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.bookpage_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_details;
      FlexboxLayout bookDetails = ViewBindings.findChildViewById(rootView, id);
      if (bookDetails == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ID, since the child lookups skip the root. A
      // root that is not a RelativeLayout throws ClassCastException here, after book_details has
      // already been found.
      RelativeLayout bookDetailsContainer = (RelativeLayout) rootView;

      id = R.id.book_details_divider;
      View bookDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (bookDetailsDivider == null) {
        break missingId;
      }

      id = R.id.isbn_number;
      TextView isbnNumber = ViewBindings.findChildViewById(rootView, id);
      if (isbnNumber == null) {
        break missingId;
      }

      id = R.id.page_count;
      TextView pageCount = ViewBindings.findChildViewById(rootView, id);
      if (pageCount == null) {
        break missingId;
      }

      id = R.id.publication_date;
      TextView publicationDate = ViewBindings.findChildViewById(rootView, id);
      if (publicationDate == null) {
        break missingId;
      }

      return new BookpageDetailsBinding((RelativeLayout) rootView, bookDetails,
          bookDetailsContainer, bookDetailsDivider, isbnNumber, pageCount, publicationDate);
    }
    // Reached only through a break, with id naming the lookup that failed. For example, if the
    // ISBN label is absent, the message carries the isbn_number resource name rather than a later
    // one such as page_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
