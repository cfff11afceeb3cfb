/*
 * Holds what is needed to write a review of one book: the saved review text, the draft text, the
 * spoiler flag and the last revision time. It also holds a BookStateContainer built from the book
 * and library book, with a null third argument.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.LibraryBook;

public class WriteReviewStateContainer {
  private BookStateContainer bookStateContainer;
  private final Book book;
  private final String review;
  private final String reviewDraft;
  private final LibraryBook libraryBook;
  private final boolean isSpoiler;
  /**
   * A boxed Long, so it may be null and is returned exactly as given.
   */
  private final Long lastRevisionAt;

  public WriteReviewStateContainer(String review, Book book, LibraryBook libraryBook,
                                   String analyticsAttribution, boolean isSpoiler,
                                   String reviewDraft, Long lastRevisionAt) {
    this.review = review;
    this.reviewDraft = reviewDraft;
    this.book = book;
    this.libraryBook = libraryBook;
    this.isSpoiler = isSpoiler;
    this.lastRevisionAt = lastRevisionAt;
    // analyticsAttribution is used only here and is not kept as a field.
    bookStateContainer = new BookStateContainer(book, libraryBook, null, analyticsAttribution);
  }

  public Book getBook() {
    return book;
  }

  public BookStateContainer getBookStateContainer() {
    return bookStateContainer;
  }

  public Long getLastRevisionAt() {
    return lastRevisionAt;
  }

  public LibraryBook getLibraryBook() {
    return libraryBook;
  }

  public String getReview() {
    return review;
  }

  public String getReviewDraft() {
    return reviewDraft;
  }

  public boolean isSpoiler() {
    return isSpoiler;
  }
}
