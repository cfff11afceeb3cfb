/*
 * Binds the book_popover layout: a RelativeLayout root with a close ImageButton and a FrameLayout
 * for popover content. Both inflate overloads delegate to bind. bind requires both children and
 * throws, naming the first one it cannot find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BookPopoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout popoverFragmentContainer;

  private BookPopoverBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeButton,
      @NonNull FrameLayout popoverFragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.popoverFragmentContainer = popoverFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookPopoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookPopoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. addView then attaches only
    // on request, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.book_popover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookPopoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The close button is checked before the container, so if both are absent the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.popover_fragment_container;
      FrameLayout popoverFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (popoverFragmentContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException even after
      // both lookups succeed.
      return new BookPopoverBinding((RelativeLayout) rootView, closeButton,
          popoverFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
