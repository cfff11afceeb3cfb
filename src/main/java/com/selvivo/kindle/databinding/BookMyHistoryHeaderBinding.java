/*
 * Inflates or wraps the book_my_history_header layout and exposes its RelativeLayout root along
 * with the author text, the title text and the blurred background view. Both inflate overloads end
 * in bind. bind looks up each child by id and stops at the first one it cannot find, so a binding
 * object never holds a missing view. Callers can inflate a new tree or bind a tree already
 * inflated from this layout.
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
import com.selvivo.kindle.ui.widgets.BlurredBookBackgroundView;

public final class BookMyHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final BlurredBookBackgroundView bookMyHistoryBlurredHeader;

  @NonNull
  public final TextView bookTitle;

  private BookMyHistoryHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookAuthors, @NonNull BlurredBookBackgroundView bookMyHistoryBlurredHeader,
      @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthors = bookAuthors;
    this.bookMyHistoryBlurredHeader = bookMyHistoryBlurredHeader;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookMyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookMyHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false leaves attaching to
    // the addView below. Because addView is called on parent, attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.book_my_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookMyHistoryHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a break leaves the block, id holds the first
    // missing view. For example, with book_title absent and the other two present, the message
    // ends in id/book_title.
    missingId: {
      id = R.id.book_authors;
      TextView bookAuthors = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthors == null) {
        break missingId;
      }

      id = R.id.book_my_history_blurred_header;
      BlurredBookBackgroundView bookMyHistoryBlurredHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookMyHistoryBlurredHeader == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new BookMyHistoryHeaderBinding((RelativeLayout) rootView, bookAuthors,
          bookMyHistoryBlurredHeader, bookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
