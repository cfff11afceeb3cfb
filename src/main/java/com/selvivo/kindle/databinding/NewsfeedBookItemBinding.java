/*
 * Wraps a book row whose root is a RelativeLayout, giving typed references to its author and title
 * texts, its thumbnail and its read-status widget. inflate builds the layout and hands its root to
 * bind. bind finds each child by id and either returns a binding holding them all or throws naming
 * the first id it did not find. The root is exposed both through getRoot and as
 * bookAndStatusContainer.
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
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class NewsfeedBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root; bind casts the root itself instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout bookAndStatusContainer;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final ProgressImageView bookThumbnail;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  private NewsfeedBookItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bookAndStatusContainer, @NonNull TextView bookAuthor,
      @NonNull ProgressImageView bookThumbnail, @NonNull TextView bookTitle,
      @NonNull WtrAndRatingWidget readStatusWrapper) {
    this.rootView = rootView;
    this.bookAndStatusContainer = bookAndStatusContainer;
    this.bookAuthor = bookAuthor;
    this.bookThumbnail = bookThumbnail;
    this.bookTitle = bookTitle;
    this.readStatusWrapper = readStatusWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsfeedBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsfeedBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new row itself rather than parent,
    // while parent still supplies layout parameters. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.newsfeed_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsfeedBookItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    // id always holds the id searched last, so after a break it names the failing lookup: if
    // book_thumbnail is absent, the message names book_thumbnail even though book_author was
    // found.
    missingId: {
      // The root must itself be a RelativeLayout, or this cast throws ClassCastException before
      // any id lookup.
      RelativeLayout bookAndStatusContainer = (RelativeLayout) rootView;

      id = R.id.book_author;
      TextView bookAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_thumbnail;
      ProgressImageView bookThumbnail = (ProgressImageView) ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnail == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      WtrAndRatingWidget readStatusWrapper = (WtrAndRatingWidget) ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      return new NewsfeedBookItemBinding((RelativeLayout) rootView, bookAndStatusContainer,
          bookAuthor, bookThumbnail, bookTitle, readStatusWrapper);
    }
    // getResourceName turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
