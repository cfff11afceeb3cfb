/*
 * Binds the header_link layout, whose FrameLayout root is also exposed as myBooksSeeAll, plus a
 * TextView found by id. inflate passes the inflated root to bind. bind throws a
 * NullPointerException naming header_text if that child is absent.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class HeaderLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final FrameLayout myBooksSeeAll;

  private HeaderLinkBinding(@NonNull FrameLayout rootView, @NonNull TextView headerText,
      @NonNull FrameLayout myBooksSeeAll) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.myBooksSeeAll = myBooksSeeAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so bind always gets the
    // FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.header_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // No lookup here: myBooksSeeAll is the root itself, so it and getRoot() return the same
      // object. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout myBooksSeeAll = (FrameLayout) rootView;

      return new HeaderLinkBinding((FrameLayout) rootView, headerText, myBooksSeeAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
