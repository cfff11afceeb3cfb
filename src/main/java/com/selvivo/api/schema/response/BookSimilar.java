/*
 * Response holder that wraps a list of Book objects given at construction and hands the same list
 * back.
 */
package com.selvivo.api.schema.response;

import com.selvivo.model.Book;

import java.util.List;

public class BookSimilar {

  private List<Book> similarBooks;

  public BookSimilar(List<Book> similarBooks) {
    this.similarBooks = similarBooks;
  }

  public List<Book> getSimilarBooks() {
    return similarBooks;
  }
}
