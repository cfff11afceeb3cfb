/*
 * Binds the list_item_book_title_author layout, which holds a cover progress view, a title and an
 * author under a RelativeLayout root. Inflation hands the tree to bind, which requires all three
 * children and throws on the first one missing.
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

public final class ListItemBookTitleAuthorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final BookProgressView bookCover;

  @NonNull
  public final TextView bookTitle;

  private ListItemBookTitleAuthorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookAuthor, @NonNull BookProgressView bookCover,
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
  public static ListItemBookTitleAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookTitleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. The explicit addView below runs when attachToParent is
    // true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_book_title_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookTitleAuthorBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the view that could not be found.
    int id;
    // Lookups run in the order author, cover, title, and a break leaves id on the failed one. If
    // both cover and title are missing, the message names only book_cover.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_cover;
      BookProgressView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeeded, so every @NonNull field is
      // really non-null. A root of another type still fails here with ClassCastException.
      return new ListItemBookTitleAuthorBinding((RelativeLayout) rootView, bookAuthor, bookCover,
          bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
