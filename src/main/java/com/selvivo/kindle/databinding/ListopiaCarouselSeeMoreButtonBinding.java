/*
 * Holds typed references to the see-more button layout, which has a ConstraintLayout root and one
 * Button. inflate builds the view tree and hands it to bind. bind can also wrap a tree the caller
 * already has. It finds the button once, so later code reads a field instead of searching the
 * tree.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class ListopiaCarouselSeeMoreButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button horizontalListSeeMoreButton;

  private ListopiaCarouselSeeMoreButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button horizontalListSeeMoreButton) {
    this.rootView = rootView;
    this.horizontalListSeeMoreButton = horizontalListSeeMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListopiaCarouselSeeMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListopiaCarouselSeeMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.listopia_carousel_see_more_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListopiaCarouselSeeMoreButtonBinding bind(@NonNull View rootView) {
    Button horizontalListSeeMoreButton = ViewBindings.findChildViewById(rootView, R.id.horizontal_list_see_more_button);
    // A missing button fails at bind time and names its resource id, rather than failing when the
    // field is first used.
    if (horizontalListSeeMoreButton == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.horizontal_list_see_more_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Assumes the root is a ConstraintLayout; any other root throws ClassCastException.
    return new ListopiaCarouselSeeMoreButtonBinding((ConstraintLayout) rootView,
        horizontalListSeeMoreButton);
  }
}
