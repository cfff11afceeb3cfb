/*
 * Holds typed references to the views of the self-review book info layout, whose root is a
 * RelativeLayout holding an author text, a thumbnail, a title and a read-status widget. Both
 * inflate overloads end in bind, which casts the root, looks up the four child views in a fixed
 * order and builds the object through the private constructor, so every instance has every field
 * set. The fields are final and never change after construction.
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

public final class SelfReviewDetailBookInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both, so this is the layout
   * root under a second name.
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

  private SelfReviewDetailBookInfoLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static SelfReviewDetailBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfReviewDetailBookInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs, because attaching here would make inflate return the parent instead. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.self_review_detail_book_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfReviewDetailBookInfoLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view error.
      RelativeLayout bookAndStatusContainer = (RelativeLayout) rootView;

      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_thumbnail;
      ProgressImageView bookThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bookThumbnail == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      return new SelfReviewDetailBookInfoLayoutBinding((RelativeLayout) rootView,
          bookAndStatusContainer, bookAuthor, bookThumbnail, bookTitle, readStatusWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
