/*
 * Binds a layout with a LinearLayout root holding the app's BookCardView and a TextView, both
 * required. inflate builds the tree and hands the root to bind. bind finds each view and throws
 * naming the first ID that is absent; otherwise it returns a holder of final references reached
 * through the public fields and getRoot.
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
import com.selvivo.kindle.ui.widgets.BookCardView;

public final class ShelverBookViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookCardView bookCardView;

  @NonNull
  public final TextView shelverSubheader;

  private ShelverBookViewBinding(@NonNull LinearLayout rootView,
      @NonNull BookCardView bookCardView, @NonNull TextView shelverSubheader) {
    this.rootView = rootView;
    this.bookCardView = bookCardView;
    this.shelverSubheader = shelverSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelverBookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelverBookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params fit it. Attachment happens only through addView below,
    // and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.shelver_book_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelverBookViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.book_card_view;
      // The lookup is generic, so the declared BookCardView type is a cast. A different class
      // under book_card_view throws ClassCastException rather than the missing-view error.
      BookCardView bookCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookCardView == null) {
        break missingId;
      }

      id = R.id.shelver_subheader;
      TextView shelverSubheader = ViewBindings.findChildViewById(rootView, id);
      if (shelverSubheader == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ShelverBookViewBinding((LinearLayout) rootView, bookCardView, shelverSubheader);
    }
    // id holds the ID whose lookup failed, so book_card_view is reported first when both views are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
