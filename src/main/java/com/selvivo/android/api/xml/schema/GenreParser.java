/*
 * Binds the id and name of a genre element, by default the genre tag, and turns them into a Genre.
 * The three shorter constructors all delegate to the last one, which picks the tag and the object
 * that receives the values. Callers such as subclasses use getSingleElement to hang further fields
 * on the same element.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.api.schema.Genre;

public class GenreParser extends Genre implements ParserCollectible<Genre> {

  private final Element genreElement;

  public GenreParser(Element rootElement) {
    this(rootElement, "genre", null);
  }

  protected GenreParser(Element rootElement, String tagName) {
    this(rootElement, tagName, null);
  }
  
  protected GenreParser(Element rootElement, Genre object) {
    this(rootElement, "genre", object);
  }
  
  protected GenreParser(Element rootElement, String tagName, Genre object) {
    genreElement = rootElement.getChild(tagName);
    // When a target object is given, id and name are written to it instead of to this parser, so
    // that object's own concrete is the one that sees them.
    ParserUtils.appendParsers(genreElement, object != null ? object : this, tagName, 
        new ParserUtils.ParseField("id", true),
        new ParserUtils.ParseField("name", true));
  }

  @Override
  public Genre concrete(boolean clear) {
    final Genre instance = new Genre(id, name);
    if (clear) {
      // Reset happens after the Genre was built, so the returned instance keeps the values while
      // the parser is ready for the next repeated genre.
      name = null; id = null; 
    }
    return instance;
  }

  @Override
  public Element getSingleElement() {
    return genreElement;
  }
}
