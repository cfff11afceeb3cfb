/*
 * Binds the jit_rating_books layout: a RelativeLayout root holding title, top and bottom texts, an
 * arrow text, a LinearLayout wrapper and a WtrAndRatingWidget. inflate creates the tree from the
 * layout resource and passes it to bind, which searches the six children in a fixed order and
 * builds the holder only when all are found. A missing child ends binding with a
 * NullPointerException naming its ID, and the returned object's fields are final and non-null.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class JitRatingBooksBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomArrowText;

  @NonNull
  public final LinearLayout bottomArrowTextWrapper;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView topText;

  private JitRatingBooksBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomArrowText, @NonNull LinearLayout bottomArrowTextWrapper,
      @NonNull TextView bottomText, @NonNull WtrAndRatingWidget readStatusWrapper,
      @NonNull TextView titleText, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomArrowText = bottomArrowText;
    this.bottomArrowTextWrapper = bottomArrowTextWrapper;
    this.bottomText = bottomText;
    this.readStatusWrapper = readStatusWrapper;
    this.titleText = titleText;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JitRatingBooksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JitRatingBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the root is added afterwards, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.jit_rating_books, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JitRatingBooksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported: bottom_arrow_text is checked before the
      // wrapper, so if both are absent the message names bottom_arrow_text.
      id = R.id.bottom_arrow_text;
      TextView bottomArrowText = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowText == null) {
        break missingId;
      }

      id = R.id.bottom_arrow_text_wrapper;
      LinearLayout bottomArrowTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrowTextWrapper == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.read_status_wrapper;
      // Cast to WtrAndRatingWidget on assignment, so a different view class under
      // read_status_wrapper throws ClassCastException instead of the missing-view error.
      WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root cast happens only here, after all six lookups, so a root of the wrong type shows
      // up only once every child exists.
      return new JitRatingBooksBinding((RelativeLayout) rootView, bottomArrowText,
          bottomArrowTextWrapper, bottomText, readStatusWrapper, titleText, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
