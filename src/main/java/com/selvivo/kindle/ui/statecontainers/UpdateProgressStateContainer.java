/*
 * Holds one progress update: its text, numerator, denominator, type and book. It also holds a
 * BookStateContainer built from that book, with null second and third arguments and the given
 * attribution.
 */
package com.selvivo.kindle.ui.statecontainers;

import com.amazon.kindle.grok.Book;

public class UpdateProgressStateContainer {

  private BookStateContainer bookStateContainer;
  private final Book book;
  private final CharSequence update;
  private final int denominator;
  private final int type;
  private final int numerator;

  /**
   * The update string is stored as a CharSequence. analyticsAttribution is used only to build the
   * book state container.
   */
  public UpdateProgressStateContainer(String  update, int numerator, int denominator, int type,
                                      Book book, String analyticsAttribution) {
    this.update = update;
    this.numerator = numerator;
    this.denominator = denominator;
    this.type = type;
    this.book = book;
    bookStateContainer = new BookStateContainer(book, null, null, analyticsAttribution);
  }

  public Book getBook() {
    return book;
  }

  public BookStateContainer getBookStateContainer() {
    return bookStateContainer;
  }

  public int getDenominator() {
    return denominator;
  }

  public int getNumerator() {
    return numerator;
  }

  public int getType() {
    return type;
  }

  public CharSequence getUpdate() {
    return update;
  }
}
