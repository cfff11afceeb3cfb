/*
 * Binds the section_book_read_item layout, a LinearLayout root with seven required children, to
 * public typed fields so callers can fill in a row without repeated findViewById calls. inflate
 * creates the layout and passes its root to bind, and bind can also wrap a view that was inflated
 * elsewhere. bind resolves book_author, book_cover, book_title, friend_rating_bar,
 * friend_rating_text, last_read and wtr_shelve_button in that order and throws at the first
 * missing one. Once a binding exists, none of its fields is null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.AccessibilityRatingBar;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

/**
 * The constructor is private, so instances exist only through bind, and every field has already
 * passed the null checks.
 */
public final class SectionBookReadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final BookProgressView bookCover;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final AccessibilityRatingBar friendRatingBar;

  @NonNull
  public final TextView friendRatingText;

  @NonNull
  public final TextView lastRead;

  @NonNull
  public final WtrAndRatingWidget wtrShelveButton;

  private SectionBookReadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookAuthor, @NonNull BookProgressView bookCover,
      @NonNull TextView bookTitle, @NonNull AccessibilityRatingBar friendRatingBar,
      @NonNull TextView friendRatingText, @NonNull TextView lastRead,
      @NonNull WtrAndRatingWidget wtrShelveButton) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookTitle = bookTitle;
    this.friendRatingBar = friendRatingBar;
    this.friendRatingText = friendRatingText;
    this.lastRead = lastRead;
    this.wtrShelveButton = wtrShelveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBookReadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBookReadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params.
    // The single-argument inflate passes a null parent and false, so it never reaches addView.
    View root = inflater.inflate(R.layout.section_book_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBookReadItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so the error path below can report exactly which view
      // was missing. If book_cover is absent, book_title and the later IDs are never looked up.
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

      id = R.id.friend_rating_bar;
      AccessibilityRatingBar friendRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (friendRatingBar == null) {
        break missingId;
      }

      id = R.id.friend_rating_text;
      TextView friendRatingText = ViewBindings.findChildViewById(rootView, id);
      if (friendRatingText == null) {
        break missingId;
      }

      id = R.id.last_read;
      TextView lastRead = ViewBindings.findChildViewById(rootView, id);
      if (lastRead == null) {
        break missingId;
      }

      id = R.id.wtr_shelve_button;
      WtrAndRatingWidget wtrShelveButton = ViewBindings.findChildViewById(rootView, id);
      if (wtrShelveButton == null) {
        break missingId;
      }

      return new SectionBookReadItemBinding((LinearLayout) rootView, bookAuthor, bookCover,
          bookTitle, friendRatingBar, friendRatingText, lastRead, wtrShelveButton);
    }
    // This line is reached only by a break out of the labeled block. A NullPointerException
    // carrying the resource name serves as the failure signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
