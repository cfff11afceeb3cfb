/*
 * Gives typed access to the scan edit list book row. bind looks up twelve views beneath a
 * RelativeLayout root and stores them in final fields: author, cover, rating bar and its stats,
 * shelf name and prefix, title, checkbox, separator and publication year. inflate builds the row
 * and hands its root to bind. A binding is built only when every lookup succeeds; otherwise bind
 * throws, naming the first id it failed to find.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * View Binding for {@code R.layout.scan_edit_list_book}.
 */
public final class ScanEditListBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final BookProgressView bookCover;

  @NonNull
  public final AppCompatRatingBar bookRating;

  @NonNull
  public final LinearLayout bookRatingStats;

  @NonNull
  public final TextView bookRatingStatsAvg;

  @NonNull
  public final TextView bookRatingStatsTotal;

  @NonNull
  public final TextView bookShelfName;

  @NonNull
  public final TextView bookShelfPrefix;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView yearBookPublished;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that no
   * argument is null.
   */
  private ScanEditListBookBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookAuthor,
      @NonNull BookProgressView bookCover, @NonNull AppCompatRatingBar bookRating,
      @NonNull LinearLayout bookRatingStats, @NonNull TextView bookRatingStatsAvg,
      @NonNull TextView bookRatingStatsTotal, @NonNull TextView bookShelfName,
      @NonNull TextView bookShelfPrefix, @NonNull TextView bookTitle, @NonNull CheckBox checkbox,
      @NonNull View separator, @NonNull TextView yearBookPublished) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookRating = bookRating;
    this.bookRatingStats = bookRatingStats;
    this.bookRatingStatsAvg = bookRatingStatsAvg;
    this.bookRatingStatsTotal = bookRatingStatsTotal;
    this.bookShelfName = bookShelfName;
    this.bookShelfPrefix = bookShelfPrefix;
    this.bookTitle = bookTitle;
    this.checkbox = checkbox;
    this.separator = separator;
    this.yearBookPublished = yearBookPublished;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanEditListBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot supply layout params from a container, so the root's
    // layout_* attributes from XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanEditListBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root. Attaching happens in addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_edit_list_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanEditListBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each one stores its id first, so on a break id names the
    // first missing view. For example, if both book_title and checkbox are absent, the message
    // names book_title because it is searched first.
    missingId: {
      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_cover;
      BookProgressView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_rating;
      // The requested type comes from the assignment target. If the view under book_rating is not
      // an AppCompatRatingBar, this assignment throws ClassCastException.
      AppCompatRatingBar bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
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

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is looked up as a plain View, so any view type with that id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.year_book_published;
      TextView yearBookPublished = ViewBindings.findChildViewById(rootView, id);
      if (yearBookPublished == null) {
        break missingId;
      }

      // The root cast comes last, after all twelve lookups, so a wrong root type surfaces only
      // once every child has been found.
      return new ScanEditListBookBinding((RelativeLayout) rootView, bookAuthor, bookCover,
          bookRating, bookRatingStats, bookRatingStatsAvg, bookRatingStatsTotal, bookShelfName,
          bookShelfPrefix, bookTitle, checkbox, separator, yearBookPublished);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
