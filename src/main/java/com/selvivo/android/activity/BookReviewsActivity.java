/*
 * Lists one book's reviews page by page, showing either all reviews or only friends' reviews
 * depending on a boolean Intent extra. Background initialisation reads the book id and the flag
 * and fetches the book. Each page is obtained by fetching the book again for that page number and
 * taking the chosen review collection. The title is set from the initially fetched book after the
 * first page loads, and createOnClickListener builds the Intent that carries both extras.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.selvivo.R;
import com.selvivo.android.adapter.ReviewArrayAdapter;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.schema.Review;
import com.selvivo.android.util.BookUtils;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.Book;

import java.util.List;

/** Handles showing a particular book's reviews. */
public class BookReviewsActivity extends GoodListActivity<Review> {
  public static final String FRIENDS_REVIEWS_FLAG_INTENT_EXTRA = "com.selvivo.friendsReviewsFlag";
  private Book book;
  /**
   * Set in initializeInBackground; loadPageInBackground unboxes it, so it relies on initialisation
   * having run first.
   */
  private Boolean friendsReviewsFlag;

  public BookReviewsActivity() {
    super(R.layout.padded_paginated_list, "Loading reviews ...", false);
    super.setEmptyListString("There are no reviews");
    super.setLoadingPageString("Getting more reviews...");
  }

  @Override
  public String getPageName() {
    return "ReviewList";
  }

  @Override
  protected void initializeInBackground() throws Exception {
    Bundle extras = getIntent().getExtras();
    // A missing extra defaults to false, meaning all reviews are shown.
    friendsReviewsFlag =
        extras.getBoolean(FRIENDS_REVIEWS_FLAG_INTENT_EXTRA, false);
    String bookId = extras.getString("com.selvivo.BookId");
    book = BookUtils.getBook(bookId, getPageTracker());
  }

  @Override
  public Paginated<Review> loadPageInBackground(int page) throws Exception {
    // The book is refetched for every page because each page of reviews comes back inside a Book;
    // the id comes from the book loaded during initialisation.
    Book updatedBook = BookUtils.getBook(book.getId(), page, null, getPageTracker(), CachePolicy.DEFAULT);
    return friendsReviewsFlag ? updatedBook.getFriendsReviews() : updatedBook.getReviews();
  }

  @Override
  protected ArrayAdapter<Review> getAdapter(List<Review> objects) {
    return new ReviewArrayAdapter(this, android.R.layout.simple_list_item_1, objects);
  }

  @Override
  protected void postInitialLoad(Paginated<Review> result, List<Review> reviews) {
    setTitle(book.getTitle());
  }

  /**
   * Returns an onClickListener which opens the reviews for {@code bookId}.
   */
  public static View.OnClickListener createOnClickListener(final GoodActivity ctx,
      final String bookId, final boolean friendsReviewsFlag) {
    return new View.OnClickListener() {
      public void onClick(View v){
        Intent intent = new Intent(ctx, BookReviewsActivity.class);
        intent.putExtra("com.selvivo.BookId", bookId);
        intent.putExtra(FRIENDS_REVIEWS_FLAG_INTENT_EXTRA, friendsReviewsFlag);
        GR.startActivity(ctx, intent);
      }
    };
  }
}
