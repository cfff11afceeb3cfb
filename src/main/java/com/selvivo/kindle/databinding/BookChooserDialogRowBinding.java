/*
 * Holds typed references to one row of the book chooser dialog: title, author and a
 * ProgressImageView cover inside a RelativeLayout root. Rows are made through inflate or by
 * calling bind on an existing root. bind searches the root's descendants for each child in turn
 * and throws a NullPointerException naming the first missing id.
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
import com.selvivo.kindle.ui.widgets.ProgressImageView;

public final class BookChooserDialogRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ProgressImageView bookCover;

  @NonNull
  public final TextView bookTitle;

  private BookChooserDialogRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookAuthor, @NonNull ProgressImageView bookCover,
      @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookChooserDialogRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookChooserDialogRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is attached below when asked, and must then not
    // be null.
    View root = inflater.inflate(R.layout.book_chooser_dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookChooserDialogRowBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // Breaking out of this block sends control to the error path with id still holding the id that
    // failed.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ProgressImageView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the bound view is not a RelativeLayout.
      return new BookChooserDialogRowBinding((RelativeLayout) rootView, bookAuthor, bookCover,
          bookTitle);
    }
    // For example, with book_cover absent, id is R.id.book_cover and its resource name is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
