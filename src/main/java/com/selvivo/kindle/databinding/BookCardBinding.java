/*
 * Holds typed references to the views of the book_card layout: title, author, a BookProgressView
 * cover, a rating bar, and a rating summary with average and total labels. Callers either inflate
 * the layout, which then goes through bind, or call bind on an existing root. bind finds all seven
 * children under the LinearLayout root in field order and throws a NullPointerException naming the
 * first absent id. As a result, the public fields are never null once an instance exists.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.widgets.BookProgressView;

public final class BookCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView bookTitle;

  /**
   * Private so that instances come only from bind, after every child has been checked.
   */
  private BookCardBinding(@NonNull LinearLayout rootView, @NonNull TextView bookAuthor,
      @NonNull BookProgressView bookCover, @NonNull AppCompatRatingBar bookRating,
      @NonNull LinearLayout bookRatingStats, @NonNull TextView bookRatingStatsAvg,
      @NonNull TextView bookRatingStatsTotal, @NonNull TextView bookTitle) {
    this.rootView = rootView;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookRating = bookRating;
    this.bookRatingStats = bookRatingStats;
    this.bookRatingStatsAvg = bookRatingStatsAvg;
    this.bookRatingStatsTotal = bookRatingStatsTotal;
    this.bookTitle = bookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done separately, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.book_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCardBinding bind(@NonNull View rootView) {
    // The id of each required child is kept so a missing one can be reported.
    int id;
    // Lookups run in the order below. The first null breaks out with id still naming that child,
    // and the later lookups are not tried.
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

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      // The root is cast, not checked, so binding a view other than a LinearLayout throws
      // ClassCastException even after all children are found.
      return new BookCardBinding((LinearLayout) rootView, bookAuthor, bookCover, bookRating,
          bookRatingStats, bookRatingStatsAvg, bookRatingStatsTotal, bookTitle);
    }
    // For example, a root that has every child except book_rating_stats_total reaches here with
    // that id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
