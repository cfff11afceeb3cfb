/*
 * Holds typed references to the views of the book_carousel layout: a HeaderTextView title and an
 * HListView. bind finds both under the LinearLayout root and throws a NullPointerException naming
 * the first id it cannot find. The inflate overloads inflate the layout and then call bind.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.HeaderTextView;

import it.sephiroth.android.library.widget.HListView;

public final class BookCarouselBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderTextView bookCarouselTitle;

  @NonNull
  public final HListView list;

  private BookCarouselBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderTextView bookCarouselTitle, @NonNull HListView list) {
    this.rootView = rootView;
    this.bookCarouselTitle = bookCarouselTitle;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root the parent's layout
    // params. The optional addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.book_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCarouselBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.book_carousel_title;
      HeaderTextView bookCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookCarouselTitle == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list rather than an app id, so the layout must
      // declare it with that id.
      id = android.R.id.list;
      HListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new BookCarouselBinding((LinearLayout) rootView, bookCarouselTitle, list);
    }
    // For the platform list id the message names android:id/list, since getResourceName includes
    // the resource's package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
