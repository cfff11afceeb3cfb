/*
 * Binds the year_in_books layout to typed fields. Its LinearLayout root contains an empty view and
 * a ConstraintLayout with a book count, an icon and a label. inflate builds the tree and hands its
 * root to bind, which searches for five descendants in a fixed order. Any absent descendant stops
 * binding with an exception naming its id. Unlike bindings that reuse the root, every field here
 * comes from a search below the root.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;

public final class YearInBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root, so it is a different view from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout emptyViewNoHeight;

  /**
   * A descendant found by search, not the root, although it carries the layout's own name as its
   * id.
   */
  @NonNull
  public final ConstraintLayout yearInBooks;

  @NonNull
  public final TextView yearInBooksBookCount;

  @NonNull
  public final ImageView yearInBooksIcon;

  @NonNull
  public final TextView yearInBooksLabel;

  private YearInBooksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyViewNoHeight, @NonNull ConstraintLayout yearInBooks,
      @NonNull TextView yearInBooksBookCount, @NonNull ImageView yearInBooksIcon,
      @NonNull TextView yearInBooksLabel) {
    this.rootView = rootView;
    this.emptyViewNoHeight = emptyViewNoHeight;
    this.yearInBooks = yearInBooks;
    this.yearInBooksBookCount = yearInBooksBookCount;
    this.yearInBooksIcon = yearInBooksIcon;
    this.yearInBooksLabel = yearInBooksLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YearInBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YearInBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only provides layout parameters; the addView below performs
    // the single attachment.
    View root = inflater.inflate(R.layout.year_in_books, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YearInBooksBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If empty_view_no_height is absent, id stays at
      // R.id.empty_view_no_height and the four later views are not searched.
      id = R.id.empty_view_no_height;
      LinearLayout emptyViewNoHeight = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewNoHeight == null) {
        break missingId;
      }

      id = R.id.year_in_books;
      ConstraintLayout yearInBooks = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooks == null) {
        break missingId;
      }

      id = R.id.year_in_books_book_count;
      TextView yearInBooksBookCount = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksBookCount == null) {
        break missingId;
      }

      id = R.id.year_in_books_icon;
      ImageView yearInBooksIcon = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksIcon == null) {
        break missingId;
      }

      id = R.id.year_in_books_label;
      TextView yearInBooksLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearInBooksLabel == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root class throws
      // ClassCastException after all five lookups succeed.
      return new YearInBooksBinding((LinearLayout) rootView, emptyViewNoHeight, yearInBooks,
          yearInBooksBookCount, yearInBooksIcon, yearInBooksLabel);
    }
    // id always holds the resource of the first failed lookup, because each step assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
