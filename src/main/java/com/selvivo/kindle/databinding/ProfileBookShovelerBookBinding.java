/*
 * Holds typed references to the profile_book_shoveler_book layout: a LinearLayout root with a book
 * progress view and a rating bar. Inflation through either inflate overload ends in bind. bind
 * checks that both children exist before building the instance.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;

public final class ProfileBookShovelerBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookProgressView bookShovelerImage;

  @NonNull
  public final AppCompatRatingBar bookShovelerRatingFirstPerson;

  private ProfileBookShovelerBookBinding(@NonNull LinearLayout rootView,
      @NonNull BookProgressView bookShovelerImage,
      @NonNull AppCompatRatingBar bookShovelerRatingFirstPerson) {
    this.rootView = rootView;
    // The type is the custom BookProgressView. bind rejects any other class under
    // book_shoveler_image with ClassCastException.
    this.bookShovelerImage = bookShovelerImage;
    this.bookShovelerRatingFirstPerson = bookShovelerRatingFirstPerson;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBookShovelerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBookShovelerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while attachToRoot false returns this item's own root.
    // attachToParent true needs a non-null parent for the manual addView.
    View root = inflater.inflate(R.layout.profile_book_shoveler_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBookShovelerBookBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.book_shoveler_image;
      // The image is checked first. If it and the rating bar are both missing, the error names
      // book_shoveler_image.
      BookProgressView bookShovelerImage = ViewBindings.findChildViewById(rootView, id);
      if (bookShovelerImage == null) {
        break missingId;
      }

      id = R.id.book_shoveler_rating_first_person;
      // The rating bar must be an AppCompatRatingBar or a subclass. A plain platform RatingBar
      // under this id fails the cast.
      AppCompatRatingBar bookShovelerRatingFirstPerson = ViewBindings.findChildViewById(rootView, id);
      if (bookShovelerRatingFirstPerson == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after both lookups succeed.
      return new ProfileBookShovelerBookBinding((LinearLayout) rootView, bookShovelerImage,
          bookShovelerRatingFirstPerson);
    }
    // getResourceName turns the saved id into the name the NullPointerException reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
