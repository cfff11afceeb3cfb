/*
 * A read contract for book data: author, ratings, ids, title, year, the user's own rating and
 * cover URLs. getImageUrl picks a cover URL by BookCoverSize.
 */
package com.selvivo.android.schema;

import com.selvivo.model.BookCoverSize;

public interface BookInfo {
  public abstract Author get_Author();

  public abstract float get_AverageRating();

  public abstract String get_BookId();

  public abstract String get_ImageUrl();

  public abstract String getLargeImageUrl();

  public abstract int get_RatingsCount();

  public abstract String get_SmallImageUrl();

  public abstract String get_Title();
  
  public abstract int get_YearPublished();
  
  public abstract int get_UserRating();
  
  public abstract String getImageUrl(BookCoverSize size);
  
  @Override public abstract String toString();
}
