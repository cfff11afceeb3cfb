/*
 * Pairs a book with an inspiration type, mapped either by Simple XML annotations or by android.sax
 * listeners set up in appendSingletonListener. On the listener path, one instance is filled. The
 * type comes from the element's start attribute, and the book is the BookParser built under the
 * same element.
 */
package com.selvivo.android.schema;

import android.sax.StartElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;
import com.selvivo.util.StringUtils;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.xml.sax.Attributes;

@Root(name="book_inspiration", strict = false)
public class BookInspiration {
  @Element(name="book", required = false) private Book mBook;
  @Attribute(name="type", required = false) private String mType;

  public BookInspiration copy() {
    BookInspiration clone = new BookInspiration();
    // A book must already be set, because it is copied rather than shared.
    clone.mBook = this.mBook.copy();
    clone.mType = this.mType;
    return clone;
  }

  public void clear() {
    this.mBook.clear();
    // The parser stores null for a blank type, but clear leaves an empty string.
    this.mType = "";
  }

  public static BookInspiration appendSingletonListener(android.sax.Element parentElement, int depth) {
    final BookInspiration inspiration = new BookInspiration();

    android.sax.Element updateElement = parentElement.getChild("book_inspiration");

    appendCommonListeners(updateElement, inspiration, depth);

    return inspiration;
  }

  private static void appendCommonListeners(android.sax.Element updateElement, final BookInspiration inspiration, int depth) {
    updateElement.setStartElementListener(new StartElementListener() {
      @Override public void start(Attributes attributes) {
        inspiration.setType(StringUtils.trimOrNullForBlank(attributes.getValue("type")));
      }
    });

    // The BookParser gets the same book_inspiration element and depth and is itself stored as the
    // Book, so its fields fill in as parsing goes on.
    inspiration.setBook(new BookParser(updateElement, depth));
  }

  public String getType() {
    return mType;
  }

  private void setType(String type) {
    mType = type;
  }

  public Book getBook() {
    return mBook;
  }

  private void setBook(Book book) {
    mBook = book;
  }
}
