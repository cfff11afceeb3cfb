/*
 * Builds a CurrentUserData from the current_user element. A UserParser handles the user itself,
 * while ParserUtils.appendParsers binds ad_favorite_genres and the three flags under
 * facebook_cog_settings to the private fields of this object. No other code in the file writes
 * those fields. Once the document has been parsed, concrete gathers the parser and those fields
 * into one result.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.UserParser;
import com.selvivo.api.schema.response.CurrentUserData;

public class CurrentUserDataParser implements Parser<CurrentUserData> {

  private final UserParser userParser;
  private boolean fbCogEnabled;
  private boolean fbCogStatus;
  private boolean fbCogReview;
  private String adFavoriteGenres;
  
  public CurrentUserDataParser(Element rootElement) {
    Element currentUserElement = rootElement.getChild("current_user");
    userParser = new UserParser(currentUserElement, 1);
    ParserUtils.appendParsers(currentUserElement, this, "current_user",
        new ParseField("ad_favorite_genres", false));
    // The three facebook flags sit one level deeper, in the facebook_cog_settings child, so they
    // are registered on that element rather than on current_user.
    ParserUtils.appendParsers(currentUserElement.getChild("facebook_cog_settings"), this, "current_user/facebook_cog_settings",
        new ParseField("fb_cog_enabled", false),
        new ParseField("fb_cog_status", false),
        new ParseField("fb_cog_review", false)); 
    
  }
  
  @Override
  public CurrentUserData concrete(boolean clear) {
    if(clear) throw new IllegalArgumentException("'clear' not valid for non-collectible");
    // The UserParser object itself is handed to the result, not a user built from it.
    return new CurrentUserData(userParser, fbCogEnabled,
        fbCogStatus, fbCogReview, adFavoriteGenres);
  }
}
