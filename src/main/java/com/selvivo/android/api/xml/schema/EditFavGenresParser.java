/*
 * Collects the genres list under edit_fav_genres through EditFavoriteGenreParser. It stores the
 * other_genres text in the otherGenres field inherited from EditFavGenres, and concrete then
 * combines both into a new EditFavGenres.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.StringAssigner;
import com.selvivo.android.schema.EditFavGenres;
import com.selvivo.api.schema.EditFavoriteGenre;

import java.util.List;

public class EditFavGenresParser extends EditFavGenres implements Parser<EditFavGenres> {

  private final List<EditFavoriteGenre> genres;
  
  public EditFavGenresParser(Element rootElement) {
    Element editFavGenresElement = rootElement.getChild("edit_fav_genres");
    // Keeps the list returned by appendArrayListener; concrete passes that same list on.
    genres = ParserUtils.appendArrayListener(new EditFavoriteGenreParser(editFavGenresElement.getChild("genres")));
    ParserUtils.appendStringListener(editFavGenresElement, "other_genres", 
        false, "other_genres", new StringAssigner() {
      public void assign(String value) {
        otherGenres = value;
      }});
  }
  
  @Override
  public EditFavGenres concrete(boolean clear) {
    // The clear flag is ignored here; nothing is reset between calls.
    return new EditFavGenres(genres, otherGenres);
  }
}
