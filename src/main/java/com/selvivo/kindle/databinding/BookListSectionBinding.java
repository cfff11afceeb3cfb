/*
 * Wraps the book_list_section layout, whose only bound view is its LinearLayout root, exposed both
 * through getRoot and as bookListSection. There are no children to look up, so bind only checks
 * for null and casts.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

public final class BookListSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookListSection;

  private BookListSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookListSection) {
    this.rootView = rootView;
    this.bookListSection = bookListSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. A true attachToParent attaches the root
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.book_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookListSectionBinding bind(@NonNull View rootView) {
    // With no children to search there is no id to report, so the exception names the null root
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bookListSection = (LinearLayout) rootView;

    return new BookListSectionBinding((LinearLayout) rootView, bookListSection);
  }
}
