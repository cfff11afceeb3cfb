/*
 * Reads the similar_books list nested under book_similar into a BookSimilar result. The
 * constructor hands a BookParser for that element to ParserUtils.appendArrayListener and keeps the
 * list it returns.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.api.schema.response.BookSimilar;
import com.selvivo.model.Book;

import java.util.List;

public class BookSimilarParser implements Parser<BookSimilar> {

  private List<Book> similarBooksParser;

  public BookSimilarParser(Element rootElement) {
    Element bookSimilarElement = rootElement.getChild("book_similar");
    similarBooksParser = ParserUtils.appendArrayListener(new BookParser(bookSimilarElement.getChild("similar_books")));
  } 


  @Override
  public BookSimilar concrete(boolean clear) {
    // Non-collectible: clear=true throws IllegalArgumentException instead of resetting anything.
    if(clear) throw new IllegalArgumentException("'clear' not valid for non-collectible");
    // The result wraps the same list object the constructor received, not a copy.
    return new BookSimilar(this.similarBooksParser);
  }

}
