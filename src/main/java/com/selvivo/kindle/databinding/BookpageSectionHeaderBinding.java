/*
 * Wraps an inflated section-header layout whose root is a LinearLayout holding one TextView, and
 * gives typed access to both. The inflate overloads build the views from the layout resource and
 * hand the root to bind, which checks for the header_text child and builds the holder. The
 * self-review bindings in this package call bind directly on an included header view.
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

public final class BookpageSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one view it is given for both fields.
   */
  @NonNull
  public final LinearLayout bookpageSectionHeader;

  @NonNull
  public final TextView headerText;

  private BookpageSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bookpageSectionHeader, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bookpageSectionHeader = bookpageSectionHeader;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookpageSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookpageSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done separately below, so
    // passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bookpage_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookpageSectionHeaderBinding bind(@NonNull View rootView) {
    final LinearLayout bookpageSectionHeader = (LinearLayout) rootView;

    final TextView headerText = ViewBindings.findChildViewById(rootView, R.id.header_text);
    if (headerText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.header_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BookpageSectionHeaderBinding((LinearLayout) rootView, bookpageSectionHeader,
        headerText);
  }
}
