/*
 * Binds the list_item_book row layout, whose book widgets are all optional: cover, title, author,
 * series, shelf labels, rating bar, rating stats and read-status widget. bind looks each id up and
 * keeps whatever it finds, so the same class works for a tree holding only some of these children.
 * Callers must null-check every field except listItemBook and the root.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;
import com.selvivo.kindle.ui.widgets.WtrAndRatingWidget;

public final class ListItemBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @Nullable
  public final TextView bookAuthor;

  @Nullable
  public final BookProgressView bookCover;

  @Nullable
  public final AppCompatRatingBar bookRating;

  @Nullable
  public final LinearLayout bookRatingContainer;

  @Nullable
  public final LinearLayout bookRatingStats;

  @Nullable
  public final TextView bookRatingStatsAvg;

  @Nullable
  public final TextView bookRatingStatsTotal;

  @Nullable
  public final TextView bookSeries;

  @Nullable
  public final TextView bookShelfName;

  @Nullable
  public final TextView bookShelfPrefix;

  @Nullable
  public final TextView bookTitle;

  /**
   * Never null, because it is the root RelativeLayout itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout listItemBook;

  @Nullable
  public final WtrAndRatingWidget readStatusWrapper;

  private ListItemBookBinding(@NonNull RelativeLayout rootView, @Nullable TextView bookAuthor,
      @Nullable BookProgressView bookCover, @Nullable AppCompatRatingBar bookRating,
      @Nullable LinearLayout bookRatingContainer, @Nullable LinearLayout bookRatingStats,
      @Nullable TextView bookRatingStatsAvg, @Nullable TextView bookRatingStatsTotal,
      @Nullable TextView bookSeries, @Nullable TextView bookShelfName,
      @Nullable TextView bookShelfPrefix, @Nullable TextView bookTitle,
      @NonNull RelativeLayout listItemBook, @Nullable WtrAndRatingWidget readStatusWrapper) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookRating = bookRating;
    this.bookRatingContainer = bookRatingContainer;
    this.bookRatingStats = bookRatingStats;
    this.bookRatingStatsAvg = bookRatingStatsAvg;
    this.bookRatingStatsTotal = bookRatingStatsTotal;
    this.bookSeries = bookSeries;
    this.bookShelfName = bookShelfName;
    this.bookShelfPrefix = bookShelfPrefix;
    this.bookTitle = bookTitle;
    this.listItemBook = listItemBook;
    this.readStatusWrapper = readStatusWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. attachToParent true adds the row explicitly and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookBinding bind(@NonNull View rootView) {
    // Every child view is optional here, so missing ones stay null.
    TextView bookAuthor = ViewBindings.findChildViewById(rootView, R.id.book_author);

    // Unlike the strict bindings, a missing child never raises an exception here. A null result
    // from findChildViewById goes straight into the constructor.
    BookProgressView bookCover = ViewBindings.findChildViewById(rootView, R.id.book_cover);

    AppCompatRatingBar bookRating = ViewBindings.findChildViewById(rootView, R.id.book_rating);

    LinearLayout bookRatingContainer = ViewBindings.findChildViewById(rootView, R.id.book_rating_container);

    LinearLayout bookRatingStats = ViewBindings.findChildViewById(rootView, R.id.book_rating_stats);

    TextView bookRatingStatsAvg = ViewBindings.findChildViewById(rootView, R.id.book_rating_stats_avg);

    TextView bookRatingStatsTotal = ViewBindings.findChildViewById(rootView, R.id.book_rating_stats_total);

    TextView bookSeries = ViewBindings.findChildViewById(rootView, R.id.book_series);

    TextView bookShelfName = ViewBindings.findChildViewById(rootView, R.id.book_shelf_name);

    TextView bookShelfPrefix = ViewBindings.findChildViewById(rootView, R.id.book_shelf_prefix);

    TextView bookTitle = ViewBindings.findChildViewById(rootView, R.id.book_title);

    // The root cast is the only hard requirement. A root that is not a RelativeLayout throws
    // ClassCastException before any binding is built.
    RelativeLayout listItemBook = (RelativeLayout) rootView;

    // It is looked up after the root cast, but order has no effect here because no lookup can stop
    // the method.
    WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, R.id.read_status_wrapper);

    // The root is passed twice, as rootView for getRoot() and as listItemBook, so both fields hold
    // the same view. For example, a tree with only book_title and book_cover gives a binding where
    // those two are set and the other ten child fields are null.
    return new ListItemBookBinding((RelativeLayout) rootView, bookAuthor, bookCover, bookRating,
        bookRatingContainer, bookRatingStats, bookRatingStatsAvg, bookRatingStatsTotal,
        bookSeries, bookShelfName, bookShelfPrefix, bookTitle, listItemBook, readStatusWrapper);
  }
}
