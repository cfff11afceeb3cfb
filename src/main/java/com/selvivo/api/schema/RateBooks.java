/*
 * Bundles the user's rating count and the minimum needed for recommendations, the current and next
 * genre with text for the next one, a start index, favourite and further genre lists, and a list
 * of books. The public constructor sets all nine fields at once; the getters only read them.
 */
package com.selvivo.api.schema;

import com.selvivo.model.Book;

import java.util.List;

public class RateBooks {

  protected int userRatingsCount;
  protected int minRatingsForRecommendations;
  private final Genre genre;
  protected int moreStartIndex;
  private final Genre nextGenre;
  protected String nextGenreText;
  private final List<Genre> rateBooksFavoriteGenres;
  private final List<Genre> moreGenres;
  private final List<Book> books;

  /**
   * Java requires every final field to be assigned in each constructor, so this one sets the five
   * final references to null explicitly; the int fields stay 0 and nextGenreText stays null.
   */
  protected RateBooks() {
    genre = null;
    nextGenre = null;
    rateBooksFavoriteGenres = null;
    moreGenres = null;
    books = null;
  }

  public RateBooks(int userRatingsCount, int minRatingsForRecommendations, Genre genre, int moreStartIndex,
      Genre nextGenre, String nextGenreText, List<Genre> rateBooksFavoriteGenres, List<Genre> moreGenres,
      List<Book> books) {
    this.userRatingsCount = userRatingsCount;
    this.minRatingsForRecommendations = minRatingsForRecommendations;
    this.genre = genre;
    this.moreStartIndex = moreStartIndex;
    this.nextGenre = nextGenre;
    this.nextGenreText = nextGenreText;
    // The three lists are stored as passed, not copied, so changes made by the caller show through
    // the getters.
    this.rateBooksFavoriteGenres = rateBooksFavoriteGenres;
    this.moreGenres = moreGenres;
    this.books = books;
  }

  public int getUserRatingsCount() {
    return userRatingsCount;
  }

  public int getMinRatingsForRecommendations() {
    return minRatingsForRecommendations;
  }

  public Genre getGenre() {
    return genre;
  }

  public int getMoreStartIndex() {
    return moreStartIndex;
  }

  public Genre getNextGenre() {
    return nextGenre;
  }

  public String getNextGenreText() {
    return nextGenreText;
  }

  public List<Genre> getRateBooksFavoriteGenres() {
    return rateBooksFavoriteGenres;
  }

  public List<Genre> getMoreGenres() {
    return moreGenres;
  }

  public List<Book> getBooks() {
    return books;
  }
}
