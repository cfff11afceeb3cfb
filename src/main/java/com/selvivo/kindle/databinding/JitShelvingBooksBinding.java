/*
 * Holds typed references to the views of the jit_shelving_books layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated view to bind. Both routes end in bind, which looks up each required
 * child by ID and only then calls the private constructor. If any lookup fails, no instance is
 * built and the exception names the missing ID.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.WantToReadWidget;

public final class JitShelvingBooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final WantToReadWidget readStatusWrapper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topLeftArrow;

  @NonNull
  public final TextView topLeftArrowText;

  @NonNull
  public final ImageView topRightArrow;

  @NonNull
  public final TextView topRightArrowText;

  @NonNull
  public final TextView topText;

  /**
   * Private so that bind is the only way to build an instance, and only after all nine lookups
   * succeed; the arguments are stored unchanged.
   */
  private JitShelvingBooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull Guideline centerGuideline,
      @NonNull WantToReadWidget readStatusWrapper, @NonNull TextView titleText,
      @NonNull ImageView topLeftArrow, @NonNull TextView topLeftArrowText,
      @NonNull ImageView topRightArrow, @NonNull TextView topRightArrowText,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.centerGuideline = centerGuideline;
    this.readStatusWrapper = readStatusWrapper;
    this.titleText = titleText;
    this.topLeftArrow = topLeftArrow;
    this.topLeftArrowText = topLeftArrowText;
    this.topRightArrow = topRightArrow;
    this.topRightArrowText = topRightArrowText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JitShelvingBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JitShelvingBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.jit_shelving_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JitShelvingBooksBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves this block with id still holding the ID being looked up, so the code after
    // the block can name it. The checks run in field order, so if both title_text and top_text are
    // missing, only title_text is reported.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      WantToReadWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_left_arrow;
      ImageView topLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (topLeftArrow == null) {
        break missingId;
      }

      id = R.id.top_left_arrow_text;
      TextView topLeftArrowText = ViewBindings.findChildViewById(rootView, id);
      if (topLeftArrowText == null) {
        break missingId;
      }

      id = R.id.top_right_arrow;
      ImageView topRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrow == null) {
        break missingId;
      }

      id = R.id.top_right_arrow_text;
      TextView topRightArrowText = ViewBindings.findChildViewById(rootView, id);
      if (topRightArrowText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // This cast is reached only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException rather than the missing-view
      // message.
      return new JitShelvingBooksBinding((ConstraintLayout) rootView, bottomText, centerGuideline,
          readStatusWrapper, titleText, topLeftArrow, topLeftArrowText, topRightArrow,
          topRightArrowText, topText);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing top_text
    // yields a message ending in id/top_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
