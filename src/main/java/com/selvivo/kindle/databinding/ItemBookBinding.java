/*
 * Binds the item_book layout, a RelativeLayout root whose children show a book's cover, title,
 * author, series, shelf and rating, plus a WtrAndRatingWidget. The inflate overloads create the
 * tree from the layout and then call bind. bind resolves twelve children one by one in a fixed
 * order and reuses the root as itemBook. Only after every lookup succeeds does it call the private
 * constructor, so code holding an instance can read any final field without null checks.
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

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final BookProgressView bookCover;

  @NonNull
  public final AppCompatRatingBar bookRating;

  /**
   * Required like every other child here, so removing this ID, or bookRatingStats, from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout bookRatingContainer;

  @NonNull
  public final LinearLayout bookRatingStats;

  @NonNull
  public final TextView bookRatingStatsAvg;

  @NonNull
  public final TextView bookRatingStatsTotal;

  @NonNull
  public final TextView bookSeries;

  @NonNull
  public final TextView bookShelfName;

  @NonNull
  public final TextView bookShelfPrefix;

  @NonNull
  public final TextView bookTitle;

  /**
   * Refers to the same view as rootView; bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final RelativeLayout itemBook;

  @NonNull
  public final WtrAndRatingWidget readStatusWrapper;

  private ItemBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookAuthor,
      @NonNull BookProgressView bookCover, @NonNull AppCompatRatingBar bookRating,
      @NonNull LinearLayout bookRatingContainer, @NonNull LinearLayout bookRatingStats,
      @NonNull TextView bookRatingStatsAvg, @NonNull TextView bookRatingStatsTotal,
      @NonNull TextView bookSeries, @NonNull TextView bookShelfName,
      @NonNull TextView bookShelfPrefix, @NonNull TextView bookTitle,
      @NonNull RelativeLayout itemBook, @NonNull WtrAndRatingWidget readStatusWrapper) {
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
    this.itemBook = itemBook;
    this.readStatusWrapper = readStatusWrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the root is detached and has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached: parent only supplies layout params, and a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_cover;
      // The result is cast to the declared field type on assignment, so a view under book_cover
      // that is not a BookProgressView throws ClassCastException here, not the missing-view error.
      BookProgressView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_rating;
      AppCompatRatingBar bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

      // Every child is found by searching the whole tree below the root's children, so these
      // lookups do not depend on how deeply the layout nests each view.
      id = R.id.book_rating_container;
      LinearLayout bookRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingContainer == null) {
        break missingId;
      }

      id = R.id.book_rating_stats;
      LinearLayout bookRatingStats = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingStats == null) {
        break missingId;
      }

      id = R.id.book_rating_stats_avg;
      TextView bookRatingStatsAvg = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingStatsAvg == null) {
        break missingId;
      }

      id = R.id.book_rating_stats_total;
      TextView bookRatingStatsTotal = ViewBindings.findChildViewById(rootView, id);
      if (bookRatingStatsTotal == null) {
        break missingId;
      }

      id = R.id.book_series;
      TextView bookSeries = ViewBindings.findChildViewById(rootView, id);
      if (bookSeries == null) {
        break missingId;
      }

      id = R.id.book_shelf_name;
      TextView bookShelfName = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfName == null) {
        break missingId;
      }

      id = R.id.book_shelf_prefix;
      TextView bookShelfPrefix = ViewBindings.findChildViewById(rootView, id);
      if (bookShelfPrefix == null) {
        break missingId;
      }

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // No lookup for itemBook: the root is cast and reused, so its own ID is never searched, and
      // a root that is not a RelativeLayout throws ClassCastException here, after eleven children
      // were already found.
      RelativeLayout itemBook = (RelativeLayout) rootView;

      // read_status_wrapper is checked last, after the root cast, so a layout that lacks it and
      // also has the wrong root type reports the cast error rather than this ID.
      id = R.id.read_status_wrapper;
      WtrAndRatingWidget readStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (readStatusWrapper == null) {
        break missingId;
      }

      return new ItemBookBinding((RelativeLayout) rootView, bookAuthor, bookCover, bookRating,
          bookRatingContainer, bookRatingStats, bookRatingStatsAvg, bookRatingStatsTotal,
          bookSeries, bookShelfName, bookShelfPrefix, bookTitle, itemBook, readStatusWrapper);
    }
    // Example: with every child present except book_series, the block exits with id equal to
    // R.id.book_series and the exception names that ID; later children such as book_title are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
