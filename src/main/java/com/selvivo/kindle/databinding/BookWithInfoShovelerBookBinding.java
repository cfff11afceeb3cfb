/*
 * Holds direct references to one book tile's author label, progress image and title label, so
 * callers can fill them without repeated view lookups. Either inflate method builds the tile from
 * its layout and hands the new root to bind. bind locates each required child and either returns a
 * populated holder or throws, naming the first child it could not find. The fields are final and
 * set once in the private constructor, so a holder stays tied to the view tree it was bound
 * against.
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
import com.selvivo.kindle.ui.widgets.BookProgressView;

public final class BookWithInfoShovelerBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookWithInfoShovelerAuthor;

  @NonNull
  public final BookProgressView bookWithInfoShovelerImage;

  @NonNull
  public final TextView bookWithInfoShovelerTitle;

  private BookWithInfoShovelerBookBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookWithInfoShovelerAuthor,
      @NonNull BookProgressView bookWithInfoShovelerImage,
      @NonNull TextView bookWithInfoShovelerTitle) {
    this.rootView = rootView;
    this.bookWithInfoShovelerAuthor = bookWithInfoShovelerAuthor;
    this.bookWithInfoShovelerImage = bookWithInfoShovelerImage;
    this.bookWithInfoShovelerTitle = bookWithInfoShovelerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookWithInfoShovelerBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookWithInfoShovelerBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root rather than the parent. The parent still supplies layout parameters, and attaching
    // happens just below through addView.
    View root = inflater.inflate(R.layout.book_with_info_shoveler_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookWithInfoShovelerBookBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the resource it
    // searched for. For example, if the author is found but the image is not, id holds the image's
    // ID when control reaches the exception below.
    missingId: {
      id = R.id.book_with_info_shoveler_author;
      TextView bookWithInfoShovelerAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookWithInfoShovelerAuthor == null) {
        break missingId;
      }

      id = R.id.book_with_info_shoveler_image;
      BookProgressView bookWithInfoShovelerImage = ViewBindings.findChildViewById(rootView, id);
      if (bookWithInfoShovelerImage == null) {
        break missingId;
      }

      id = R.id.book_with_info_shoveler_title;
      TextView bookWithInfoShovelerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookWithInfoShovelerTitle == null) {
        break missingId;
      }

      return new BookWithInfoShovelerBookBinding((RelativeLayout) rootView,
          bookWithInfoShovelerAuthor, bookWithInfoShovelerImage, bookWithInfoShovelerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
