package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ActorParser;
import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.schema.Actor;

/**
 * Specialized extension of {@link PaginatedParser} that parses the {@link Actor} objects that come
 * back in a shelvers list.
 * 
 */
public class FriendShelversParser extends PaginatedParser<Actor> {


  /**
   * Pages through the shelvers element, producing one Actor per user child.
   */
  public FriendShelversParser(Element rootElement) {
    super(rootElement, "shelvers");
  }

  @Override
  protected ParserCollectible<Actor> getParser(Element appendWith) {
    return new ActorParser(appendWith, "user");
  }
}
