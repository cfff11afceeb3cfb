/*
 * Binds the shelf book-row layout, a RelativeLayout root holding twenty-two required child views
 * of text, rating-bar, layout and plain View types. inflate creates the tree and calls bind, which
 * looks up each child by ID in a fixed order. bind stops at the first child that is absent;
 * otherwise it builds a holder of final references. No view content is set here; the holder only
 * exposes references for other code to fill.
 */
package com.selvivo.kindle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ShelfItemBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView additionalDateInfo;

  /**
   * bar and dotSeparator1 are typed as plain View, so only View methods are available on them
   * without a further cast.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView bookAuthor;

  @NonNull
  public final BookProgressView bookCover;

  @NonNull
  public final TextView bookPages;

  /**
   * bookRating, myBookRating and theirBookRating are three separate AppCompatRatingBar instances,
   * each found under its own ID.
   */
  @NonNull
  public final AppCompatRatingBar bookRating;

  @NonNull
  public final LinearLayout bookRatingContainer;

  @NonNull
  public final LinearLayout bookRatingStats;

  @NonNull
  public final TextView bookRatingStatsAvg;

  @NonNull
  public final TextView bookRatingStatsTotal;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final TextView currentShelf;

  @NonNull
  public final View dotSeparator1;

  @NonNull
  public final LinearLayout extraFieldContainer;

  @NonNull
  public final AppCompatRatingBar myBookRating;

  @NonNull
  public final LinearLayout myBookRatingStats;

  @NonNull
  public final TextView myRatingLabel;

  @NonNull
  public final TextView publicationDate;

  @NonNull
  public final FrameLayout shelfInfoContainer;

  /**
   * This is the same object as rootView, exposed under the layout's own ID name; it is not a
   * separate child.
   */
  @NonNull
  public final RelativeLayout shelfItemBook;

  @NonNull
  public final TextView sortedByField;

  @NonNull
  public final AppCompatRatingBar theirBookRating;

  @NonNull
  public final TextView userReview;

  /**
   * The constructor is private so every instance comes from bind, which has already checked each
   * argument for null. bind passes the arguments by position in the same alphabetical order as the
   * fields, and both lists must stay aligned. Eleven of the parameters are TextViews, so swapping
   * two of them would still compile but bind the wrong view.
   */
  private ShelfItemBookBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView additionalDateInfo, @NonNull View bar, @NonNull TextView bookAuthor,
      @NonNull BookProgressView bookCover, @NonNull TextView bookPages,
      @NonNull AppCompatRatingBar bookRating, @NonNull LinearLayout bookRatingContainer,
      @NonNull LinearLayout bookRatingStats, @NonNull TextView bookRatingStatsAvg,
      @NonNull TextView bookRatingStatsTotal, @NonNull TextView bookTitle,
      @NonNull TextView currentShelf, @NonNull View dotSeparator1,
      @NonNull LinearLayout extraFieldContainer, @NonNull AppCompatRatingBar myBookRating,
      @NonNull LinearLayout myBookRatingStats, @NonNull TextView myRatingLabel,
      @NonNull TextView publicationDate, @NonNull FrameLayout shelfInfoContainer,
      @NonNull RelativeLayout shelfItemBook, @NonNull TextView sortedByField,
      @NonNull AppCompatRatingBar theirBookRating, @NonNull TextView userReview) {
    this.rootView = rootView;
    this.additionalDateInfo = additionalDateInfo;
    this.bar = bar;
    this.bookAuthor = bookAuthor;
    this.bookCover = bookCover;
    this.bookPages = bookPages;
    this.bookRating = bookRating;
    this.bookRatingContainer = bookRatingContainer;
    this.bookRatingStats = bookRatingStats;
    this.bookRatingStatsAvg = bookRatingStatsAvg;
    this.bookRatingStatsTotal = bookRatingStatsTotal;
    this.bookTitle = bookTitle;
    this.currentShelf = currentShelf;
    this.dotSeparator1 = dotSeparator1;
    this.extraFieldContainer = extraFieldContainer;
    this.myBookRating = myBookRating;
    this.myBookRatingStats = myBookRatingStats;
    this.myRatingLabel = myRatingLabel;
    this.publicationDate = publicationDate;
    this.shelfInfoContainer = shelfInfoContainer;
    this.shelfItemBook = shelfItemBook;
    this.sortedByField = sortedByField;
    this.theirBookRating = theirBookRating;
    this.userReview = userReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShelfItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShelfItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment happens through addView when
    // attachToParent is true, and that case then needs a non-null parent.
    View root = inflater.inflate(R.layout.shelf_item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShelfItemBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order, and id is set before each lookup so that a break leaves it on
    // the view that failed. For example, if only user_review is absent, all twenty-one earlier
    // lookups succeed and the error names user_review.
    missingId: {
      id = R.id.additional_date_info;
      TextView additionalDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalDateInfo == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.book_author;
      TextView bookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.book_cover;
      // The generic lookup casts to the declared type. A layout that puts a different class under
      // book_cover throws ClassCastException here instead of reaching the missing-view error.
      BookProgressView bookCover = ViewBindings.findChildViewById(rootView, id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_pages;
      TextView bookPages = ViewBindings.findChildViewById(rootView, id);
      if (bookPages == null) {
        break missingId;
      }

      id = R.id.book_rating;
      AppCompatRatingBar bookRating = ViewBindings.findChildViewById(rootView, id);
      if (bookRating == null) {
        break missingId;
      }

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

      id = R.id.book_title;
      TextView bookTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitle == null) {
        break missingId;
      }

      id = R.id.current_shelf;
      TextView currentShelf = ViewBindings.findChildViewById(rootView, id);
      if (currentShelf == null) {
        break missingId;
      }

      id = R.id.dot_separator_1;
      View dotSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator1 == null) {
        break missingId;
      }

      id = R.id.extra_field_container;
      LinearLayout extraFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraFieldContainer == null) {
        break missingId;
      }

      id = R.id.my_book_rating;
      AppCompatRatingBar myBookRating = ViewBindings.findChildViewById(rootView, id);
      if (myBookRating == null) {
        break missingId;
      }

      id = R.id.my_book_rating_stats;
      LinearLayout myBookRatingStats = ViewBindings.findChildViewById(rootView, id);
      if (myBookRatingStats == null) {
        break missingId;
      }

      id = R.id.my_rating_label;
      TextView myRatingLabel = ViewBindings.findChildViewById(rootView, id);
      if (myRatingLabel == null) {
        break missingId;
      }

      id = R.id.publication_date;
      TextView publicationDate = ViewBindings.findChildViewById(rootView, id);
      if (publicationDate == null) {
        break missingId;
      }

      id = R.id.shelf_info_container;
      FrameLayout shelfInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (shelfInfoContainer == null) {
        break missingId;
      }

      // The root is taken by cast, not searched for, because it is rootView itself. Its position
      // among the lookups does not change which missing ID gets reported.
      RelativeLayout shelfItemBook = (RelativeLayout) rootView;

      id = R.id.sorted_by_field;
      TextView sortedByField = ViewBindings.findChildViewById(rootView, id);
      if (sortedByField == null) {
        break missingId;
      }

      id = R.id.their_book_rating;
      AppCompatRatingBar theirBookRating = ViewBindings.findChildViewById(rootView, id);
      if (theirBookRating == null) {
        break missingId;
      }

      id = R.id.user_review;
      TextView userReview = ViewBindings.findChildViewById(rootView, id);
      if (userReview == null) {
        break missingId;
      }

      // All twenty-two lookups succeeded to get here. rootView is in effect passed twice, once as
      // the root and once as shelfItemBook.
      return new ShelfItemBookBinding((RelativeLayout) rootView, additionalDateInfo, bar, bookAuthor,
          bookCover, bookPages, bookRating, bookRatingContainer, bookRatingStats, bookRatingStatsAvg,
          bookRatingStatsTotal, bookTitle, currentShelf, dotSeparator1, extraFieldContainer,
          myBookRating, myBookRatingStats, myRatingLabel, publicationDate, shelfInfoContainer,
          shelfItemBook, sortedByField, theirBookRating, userReview);
    }
    // This resolves the failing numeric ID to its package:type/entry name. The
    // NullPointerException signals a layout that lacks a view this holder requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
