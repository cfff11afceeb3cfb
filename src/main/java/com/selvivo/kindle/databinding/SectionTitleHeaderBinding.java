/*
 * Wraps a section_title_header view. inflate() creates the view, and bind() checks that it
 * contains a TextView with id title, returning a binding of the root and that view.
 * BookPageDetailsBinding calls bind() on its included header, so a missing title fails there as
 * well.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

/**
 * Binding of the section_title_header layout: a section's title line, included by
 * book_page_details above the description.
 */
public final class SectionTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView title;

  private SectionTitleHeaderBinding(@NonNull View rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters; the add happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.section_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionTitleHeaderBinding bind(@NonNull View rootView) {
    // With a single required child no labelled block is needed: a miss throws NullPointerException
    // carrying the full resource name of title, for example one ending in id/title.
    int id = R.id.title;
    TextView title = ViewBindings.findChildViewById(rootView, id);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SectionTitleHeaderBinding(rootView, title);
  }
}
