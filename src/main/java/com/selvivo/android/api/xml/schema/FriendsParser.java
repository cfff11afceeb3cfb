/*
 * Pages through the friends element as a PaginatedParser of User, building a UserParser for each
 * entry element that PaginatedParser passes to getParser.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.UserParser;
import com.selvivo.android.schema.User;

public class FriendsParser extends PaginatedParser<User> {

  public FriendsParser(Element rootElement) {
    super(rootElement, "friends");
  }

  @Override
  protected ParserCollectible<User> getParser(Element appendWith) {
    return new UserParser(appendWith, 1);
  }
}
