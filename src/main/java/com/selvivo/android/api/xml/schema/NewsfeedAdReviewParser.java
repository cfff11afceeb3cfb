/*
 * Reads one review element into fields inherited from NewsfeedAdReview: the id as a string, rating
 * as an int, read_status as a string, and the reviewing user through an ActorParser stored in
 * mUser. concrete returns a copy, or null when no review id was read.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ActorParser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.schema.NewsfeedAdReview;
import com.selvivo.util.StringUtils;

public class NewsfeedAdReviewParser extends NewsfeedAdReview implements
    ParserCollectible<NewsfeedAdReview> {

  private final Element mElement;

  public NewsfeedAdReviewParser(Element parent, String tagName) {
    mElement = parent.getChild(tagName);

    ParserUtils.appendParsers(mElement, this, tagName,
        new ParseField("id", "mFriendReviewId", DataType.STRING, true));

    ParserUtils.appendParsers(mElement, this, tagName,
        new ParseField("rating", "mRating", DataType.INT, false));

    ParserUtils.appendParsers(mElement, this, tagName,
        new ParseField("read_status", "mReadStatus", DataType.STRING, false));

    mUser = new ActorParser(mElement,  "user");
  }

  @Override
  public NewsfeedAdReview concrete(boolean clear) {
    final NewsfeedAdReview instance =
        StringUtils.isNullOrEmpty(getFriendReviewId()) ? null : copy();
   
    // clear runs whether or not a copy was made, so the parser starts empty for the next review.
    if (clear) {
      clear();
    }

    return instance;
  }

  @Override
  public Element getSingleElement() {
    return mElement;
  }

}
