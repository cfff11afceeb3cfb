/*
 * Binds a carousel section made of a header, a list, a loading spinner and a stub for an error
 * view, all inflated straight into a caller's parent. Unlike the single-root bindings, inflate
 * requires a parent, adds the layout's views into it and binds against that parent, so the parent
 * becomes the stored root. bind checks four IDs in turn and throws with the first one it cannot
 * find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BookpageCarouselBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BookpageSectionHeaderBinding bookCarouselTitle;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final ViewStub pageError;

  private BookpageCarouselBinding(@NonNull View rootView,
      @NonNull BookpageSectionHeaderBinding bookCarouselTitle, @NonNull RecyclerView list,
      @NonNull ProgressBar loadingSpinner, @NonNull ViewStub pageError) {
    this.rootView = rootView;
    this.bookCarouselTitle = bookCarouselTitle;
    this.list = list;
    this.loadingSpinner = loadingSpinner;
    this.pageError = pageError;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the inflater attaches the layout's views to parent, so the
    // children to look up live under parent rather than under a separate root.
    inflater.inflate(R.layout.bookpage_carousel, parent);
    return bind(parent);
  }

  @NonNull
  public static BookpageCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.book_carousel_title;
      View bookCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookCarouselTitle == null) {
        break missingId;
      }
      // The header is a nested layout, so its view is handed to that layout's own binding and
      // exposed as that holder rather than as a plain view.
      BookpageSectionHeaderBinding bookCarouselTitleBinding = BookpageSectionHeaderBinding.bind(bookCarouselTitle);

      // The list uses the platform ID from android.R, not the app's R, so the lookup only succeeds
      // when the layout declares the list with that ID.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.page_error;
      ViewStub pageError = ViewBindings.findChildViewById(rootView, id);
      if (pageError == null) {
        break missingId;
      }

      return new BookpageCarouselBinding(rootView, bookCarouselTitleBinding, list, loadingSpinner,
          pageError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
