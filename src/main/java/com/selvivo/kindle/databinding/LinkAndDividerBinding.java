/*
 * Holds a typed reference to the see_all_books button inside the link_and_divider layout, whose
 * root is a LinearLayout. Both inflate methods pass the inflated root to bind, which builds the
 * binding only if that button is found.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class LinkAndDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button seeAllBooks;

  private LinkAndDividerBinding(@NonNull LinearLayout rootView, @NonNull Button seeAllBooks) {
    this.rootView = rootView;
    this.seeAllBooks = seeAllBooks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkAndDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkAndDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only provides layout params; the addView below attaches, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.link_and_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkAndDividerBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, so the throw sits directly in the
    // null check.
    int id = R.id.see_all_books;
    Button seeAllBooks = ViewBindings.findChildViewById(rootView, id);
    if (seeAllBooks == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LinkAndDividerBinding((LinearLayout) rootView, seeAllBooks);
  }
}
