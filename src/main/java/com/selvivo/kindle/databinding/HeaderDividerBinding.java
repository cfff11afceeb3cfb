/*
 * Binds the header_divider layout: a LinearLayout root holding an included section header and a
 * divider View. The included header is found by id and handed to
 * BookpageSectionHeaderBinding.bind. Its own children are checked there, and the nested binding is
 * stored in place of the raw view. Any id missing at this level ends the lookup with a
 * NullPointerException naming it.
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

public final class HeaderDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookpageSectionHeaderBinding bookpageSectionHeader;

  @NonNull
  public final View headerViewDivider;

  private HeaderDividerBinding(@NonNull LinearLayout rootView,
      @NonNull BookpageSectionHeaderBinding bookpageSectionHeader,
      @NonNull View headerViewDivider) {
    this.rootView = rootView;
    this.bookpageSectionHeader = bookpageSectionHeader;
    this.headerViewDivider = headerViewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookpage_section_header;
      View bookpageSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (bookpageSectionHeader == null) {
        break missingId;
      }
      // Runs before the divider lookup, so any exception thrown by the nested bind surfaces even
      // when header_view_divider is also absent.
      BookpageSectionHeaderBinding bookpageSectionHeaderBinding = BookpageSectionHeaderBinding.bind(bookpageSectionHeader);

      id = R.id.header_view_divider;
      View headerViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerViewDivider == null) {
        break missingId;
      }

      return new HeaderDividerBinding((LinearLayout) rootView, bookpageSectionHeaderBinding,
          headerViewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names only ids checked at this level; problems with views inside the included header are not
    // reported here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
