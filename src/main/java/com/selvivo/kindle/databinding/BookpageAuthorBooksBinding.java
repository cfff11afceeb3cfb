/*
 * Wraps the author-books carousel layout, whose root is itself the container callers fill, so
 * binding needs no child lookups. inflate builds the layout and passes its root to bind. bind
 * rejects null and otherwise casts that root to a RelativeLayout for both stored references.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class BookpageAuthorBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout authorBooksCarouselContainer;

  private BookpageAuthorBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout authorBooksCarouselContainer) {
    this.rootView = rootView;
    this.authorBooksCarouselContainer = authorBooksCarouselContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageAuthorBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageAuthorBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookpage_author_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageAuthorBooksBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so it is taken by cast rather than found by ID. A root of
    // any other view type fails here with a ClassCastException.
    RelativeLayout authorBooksCarouselContainer = (RelativeLayout) rootView;

    return new BookpageAuthorBooksBinding((RelativeLayout) rootView, authorBooksCarouselContainer);
  }
}
