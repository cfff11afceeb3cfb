/*
 * Wraps either a book state container or a search match, chosen by the constructor used; the other
 * field is always null, so callers must check which getter returns a non-null value.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.BookSearchMatch;

public class SearchContainer {

  private final BookSearchMatch bookSearchMatch;
  private final BookStateContainer bookStateContainer;

  public SearchContainer(BookStateContainer bookStateContainer) {
    this.bookStateContainer = bookStateContainer;
    this.bookSearchMatch = null;
  }

  public SearchContainer(BookSearchMatch bookSearchMatch) {
    this.bookSearchMatch = bookSearchMatch;
    this.bookStateContainer = null;
  }

  public BookSearchMatch getBookSearchMatch() {
    return bookSearchMatch;
  }

  public BookStateContainer getBookStateContainer() {
    return bookStateContainer;
  }
}
