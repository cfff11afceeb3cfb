/*
 * Reads a rate_books element into a RateBooks: two counts, the current genre with its
 * more_start_index, the next genre with its text, two genre lists and a list of books. Fields such
 * as userRatingsCount, moreStartIndex and nextGenreText are inherited from RateBooks and written
 * by ParserUtils listeners. The lists come back from appendArrayListener and go into the result
 * unchanged.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.IntAssigner;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.ParserUtils.StringAssigner;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.api.schema.Genre;
import com.selvivo.api.schema.RateBooks;
import com.selvivo.model.Book;

import java.util.List;

public class RateBooksParser extends RateBooks implements Parser<RateBooks> {

  private final GenreParser genreParser;
  private final GenreParser nextGenreParser;
  private final List<Genre> rateBooksFavoriteGenres;
  private final List<Genre> moreGenres;
  private final List<Book> books;
  
  public RateBooksParser(Element rootElement) {
    Element rateBooksElement = rootElement.getChild("rate_books");
    ParserUtils.appendParsers(rateBooksElement, this, "rate_books", new ParseField("user_ratings_count", true), new ParseField("min_ratings_for_recommendations", true));
    // This GenreParser for the genre tag keeps its own id and name; its element also carries
    // more_start_index, which is why the int listener hangs on getSingleElement.
    genreParser = new GenreParser(rateBooksElement);    
    
    ParserUtils.appendIntListener(
        genreParser.getSingleElement(), "more_start_index", false, "genre/more_start_index", new IntAssigner() {
          public void assign(int value) {moreStartIndex = value;}});
    // The same GenreParser class with the next_genre tag, whose element also holds a text child
    // read just below.
    nextGenreParser = new GenreParser(rateBooksElement, "next_genre");
    ParserUtils.appendStringListener(nextGenreParser.getSingleElement(),"text", false, "next_genre/text", new StringAssigner()     {
      public void assign(String value) {nextGenreText = value;}});
    
    // Each list gets a fresh GenreParser on its own container element, so the favorite genres and
    // the more genres are collected into separate lists.
    rateBooksFavoriteGenres = ParserUtils.appendArrayListener(
        new GenreParser(rateBooksElement.getChild("rate_books_favorite_genres")));
    moreGenres = ParserUtils.appendArrayListener(
        new GenreParser(rateBooksElement.getChild("more_genres")));
    books =  ParserUtils.appendArrayListener(
        new BookParser(rateBooksElement.getChild("books")));
  }
  
  @Override
  public RateBooks concrete(boolean clear) {
    // clear is ignored: the two single genres are built with concrete(false) and no field is
    // reset.
    return new RateBooks(this.userRatingsCount, this.minRatingsForRecommendations, genreParser.concrete(false),
        this.moreStartIndex, nextGenreParser.concrete(false), this.nextGenreText, rateBooksFavoriteGenres, moreGenres, books);
  }

}
