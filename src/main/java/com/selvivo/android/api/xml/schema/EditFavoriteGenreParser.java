/*
 * Parses one genre entry that carries an is_favorite flag. A GenreParser is pointed at this
 * object, so the genre's id and name land in fields inherited from EditFavoriteGenre, and
 * is_favorite is bound on the same genre element.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.api.schema.EditFavoriteGenre;

public class EditFavoriteGenreParser extends EditFavoriteGenre implements
    ParserCollectible<EditFavoriteGenre> {

  private final Element genreElement;
  private boolean isFavorite;

  public EditFavoriteGenreParser(Element rootElement) {
    GenreParser genreParser = new GenreParser(rootElement, this);
    // Only the GenreParser's element is kept; the parser object serves just to register id and
    // name.
    genreElement = genreParser.getSingleElement();
    ParserUtils.appendParsers(genreElement, this, "edit_favorite_genre", 
        new ParseField("is_favorite", true));
  }

  @Override
  public EditFavoriteGenre concrete(boolean clear) {
    final EditFavoriteGenre instance = new EditFavoriteGenre(id, name, isFavorite);
    // Resetting after the snapshot lets the next repeated genre start from empty fields, while the
    // returned instance keeps the old values.
    if (clear) {
      name = null;
      id = null; 
      isFavorite = false;
    }
    return instance;
  }

  @Override
  public Element getSingleElement() {
    return genreElement;
  }

}
