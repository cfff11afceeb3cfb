/*
 * Binds the description section of a book page: a header, an ellipsizing body text and a read-more
 * label, all inside a RelativeLayout that doubles as the section's container. inflate creates the
 * layout and passes its root to bind. bind looks up the body, header and read-more views in that
 * order and throws at the first one absent, naming its ID. The header view is wrapped in its own
 * binding, so callers reach its parts through that holder.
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
import com.selvivo.kindle.ui.widgets.EllipsizingTextView;

public final class BookpageDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EllipsizingTextView bookpageDescription;

  @NonNull
  public final RelativeLayout bookpageDescriptionContainer;

  @NonNull
  public final BookpageSectionHeaderBinding bookpageDescriptionHeader;

  @NonNull
  public final TextView bookpageDescriptionReadMore;

  private BookpageDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull EllipsizingTextView bookpageDescription,
      @NonNull RelativeLayout bookpageDescriptionContainer,
      @NonNull BookpageSectionHeaderBinding bookpageDescriptionHeader,
      @NonNull TextView bookpageDescriptionReadMore) {
    this.rootView = rootView;
    this.bookpageDescription = bookpageDescription;
    this.bookpageDescriptionContainer = bookpageDescriptionContainer;
    this.bookpageDescriptionHeader = bookpageDescriptionHeader;
    this.bookpageDescriptionReadMore = bookpageDescriptionReadMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. The parent only supplies
    // layout parameters until addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.bookpage_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookpage_description;
      EllipsizingTextView bookpageDescription = ViewBindings.findChildViewById(rootView, id);
      if (bookpageDescription == null) {
        break missingId;
      }

      // The container field is the root view itself, taken by cast because the child search used
      // for the other fields does not examine the root. As a result, rootView and this field point
      // at the same object.
      RelativeLayout bookpageDescriptionContainer = (RelativeLayout) rootView;

      id = R.id.bookpage_description_header;
      View bookpageDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookpageDescriptionHeader == null) {
        break missingId;
      }
      // Any exception from the header's own bind propagates from here, before the read-more lookup
      // runs.
      BookpageSectionHeaderBinding bookpageDescriptionHeaderBinding = BookpageSectionHeaderBinding.bind(bookpageDescriptionHeader);

      id = R.id.bookpage_description_read_more;
      TextView bookpageDescriptionReadMore = ViewBindings.findChildViewById(rootView, id);
      if (bookpageDescriptionReadMore == null) {
        break missingId;
      }

      return new BookpageDescriptionBinding((RelativeLayout) rootView, bookpageDescription,
          bookpageDescriptionContainer, bookpageDescriptionHeaderBinding,
          bookpageDescriptionReadMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
