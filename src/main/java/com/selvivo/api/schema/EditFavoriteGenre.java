package com.selvivo.api.schema;

/**
 * A Genre that can be marked as a favorite.
 */
public class EditFavoriteGenre extends Genre {
  /**
   * Mutable so the favorite flag can be toggled in place with setFavorite.
   */
  protected boolean isFavorite;

  /**
   * No-arg constructor leaves id, name and flag unset, for frameworks that fill fields directly.
   */
  protected EditFavoriteGenre() {}

  public EditFavoriteGenre(String id, String name, boolean isFavorite) {
    super(id, name);
    this.isFavorite = isFavorite;
  }

  public boolean isFavorite() {
    return isFavorite;
  }

  public void setFavorite(boolean favorite) {
    isFavorite = favorite;
  }
}
