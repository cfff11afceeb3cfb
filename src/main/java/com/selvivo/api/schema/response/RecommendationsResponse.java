/*
 * Response holder for one recommendations result: when it was updated, the selected shelf and
 * genre, a paginated list of books, advice text for when there are no recommendations, and the
 * shelf and genre lists used for navigation. Every value comes from the full constructor and is
 * returned as stored.
 */
package com.selvivo.api.schema.response;

import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.RecommendationsCategory;
import com.selvivo.model.Book;

import java.util.Date;
import java.util.List;

public class RecommendationsResponse {

  protected Date updatedAt;

  private RecommendationsCategory shelf;

  private RecommendationsCategory genre;

  protected Paginated<Book> books;

  protected String noRecsAdvice;

  protected List<RecommendationsCategory> navigationShelves;

  protected List<RecommendationsCategory> navigationGenres;

  /**
   * Leaves every field null; a subclass can fill only the protected fields, so shelf and genre,
   * being private, stay null on this path.
   */
  protected RecommendationsResponse() {}

  public RecommendationsResponse(Date updatedAt, RecommendationsCategory shelf,
      RecommendationsCategory genre, Paginated<Book> books, String noRecsAdvice,
      List<RecommendationsCategory> navigationShelves, List<RecommendationsCategory> navigationGenres) {
    this.updatedAt = updatedAt;
    this.shelf = shelf;
    this.genre = genre;
    this.books = books;
    this.noRecsAdvice = noRecsAdvice;
    this.navigationShelves = navigationShelves;
    this.navigationGenres = navigationGenres;
  }

  public Date getUpdatedAt() {
    return updatedAt;
  }

  public RecommendationsCategory getShelf() {
    return shelf;
  }

  public RecommendationsCategory getGenre() {
    return genre;
  }

  public Paginated<Book> getBooks() {
    return books;
  }

  public String getNoRecsAdvice() {
    return noRecsAdvice;
  }

  public List<RecommendationsCategory> getNavigationShelves() {
    return navigationShelves;
  }

  public List<RecommendationsCategory> getNavigationGenres() {
    return navigationGenres;
  }
}
