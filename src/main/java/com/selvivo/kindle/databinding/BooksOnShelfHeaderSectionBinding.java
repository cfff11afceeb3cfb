/*
 * Turns the books_on_shelf_header_section layout into typed fields: a ConstraintLayout root and
 * four required children. Both inflate overloads end in bind, which resolves the children in a
 * fixed order and either builds the binding through the private constructor or throws naming the
 * first absent id.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class BooksOnShelfHeaderSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to it rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout booksOnShelfHeaderSection;

  @NonNull
  public final TextView option;

  @NonNull
  public final ImageButton orderSwapButton;

  @NonNull
  public final View postHeaderDropShadow;

  @NonNull
  public final TextView sortedByTitle;

  private BooksOnShelfHeaderSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout booksOnShelfHeaderSection, @NonNull TextView option,
      @NonNull ImageButton orderSwapButton, @NonNull View postHeaderDropShadow,
      @NonNull TextView sortedByTitle) {
    this.rootView = rootView;
    this.booksOnShelfHeaderSection = booksOnShelfHeaderSection;
    this.option = option;
    this.orderSwapButton = orderSwapButton;
    this.postHeaderDropShadow = postHeaderDropShadow;
    this.sortedByTitle = sortedByTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooksOnShelfHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooksOnShelfHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the call returns the new root instead of parent, which bind
    // needs; parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.books_on_shelf_header_section, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooksOnShelfHeaderSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below, which names its id.
    int id;
    missingId: {
      // Casting throws ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout booksOnShelfHeaderSection = (ConstraintLayout) rootView;

      // id is set before each lookup so on a break it holds the failing id; if option is found but
      // order_swap_button is not, the message names order_swap_button.
      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.order_swap_button;
      ImageButton orderSwapButton = ViewBindings.findChildViewById(rootView, id);
      if (orderSwapButton == null) {
        break missingId;
      }

      id = R.id.post_header_drop_shadow;
      View postHeaderDropShadow = ViewBindings.findChildViewById(rootView, id);
      if (postHeaderDropShadow == null) {
        break missingId;
      }

      id = R.id.sorted_by_title;
      TextView sortedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortedByTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once for getRoot and once for booksOnShelfHeaderSection.
      return new BooksOnShelfHeaderSectionBinding((ConstraintLayout) rootView,
          booksOnShelfHeaderSection, option, orderSwapButton, postHeaderDropShadow,
          sortedByTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
