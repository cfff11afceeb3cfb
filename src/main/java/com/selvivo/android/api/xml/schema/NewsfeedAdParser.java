/*
 * Reads a newsfeed_ad element into a NewsfeedAd. It collects the id, four text fields from
 * newsfeed_ad_description, the book, one similar book, a list of genres, the first friend review
 * and the other_reviews_count value. The ParseField entries here give the target field names, such
 * as mId for id, alongside the tags. concrete combines the sub-parsers' results with those fields
 * and refuses to reset them.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.android.schema.NewsfeedAd;
import com.selvivo.api.schema.Genre;

import java.util.List;

public class NewsfeedAdParser implements Parser<NewsfeedAd> {

  private String mId;
  private String mReviewUserId;
  private String mReviewUserFirstName;
  private String mCustomText;
  private String mBookDescription;
  private int mOtherReviewsCount;

  private BookParser mBookParser;
  private BookParser mSimilarBookParser;
  private List<Genre> mGenreNamesParser;
  private NewsfeedAdReviewParser mReviewParser;

  public NewsfeedAdParser(Element rootElement) {

    Element newsfeedAdElement = rootElement.getChild("newsfeed_ad");

    // <newsfeed_ad>.id
    ParserUtils.appendParsers(newsfeedAdElement, this, "newsfeed_ad", new ParseField("id", "mId", false));

    // <newsfeed_ad>.description
    Element descriptionElement = newsfeedAdElement.getChild("newsfeed_ad_description");
    ParserUtils.appendParsers(descriptionElement, this, "newsfeed_ad_description",
        new ParseField("review_user_id", "mReviewUserId", false),
        new ParseField("review_user_first_name", "mReviewUserFirstName", false),
        new ParseField("custom_text", "mCustomText", false),
        new ParseField("book_description", "mBookDescription", false));

    // <newsfeed_ad>.book
    mBookParser = new BookParser(newsfeedAdElement);

    // <newsfeed_ad>.similarBook
    mSimilarBookParser = new BookParser(newsfeedAdElement.getChild("similar_books").getChild("similar_book"));

    // <genres>.genre.[]
    mGenreNamesParser = ParserUtils.appendArrayListener(
        new GenreParser(newsfeedAdElement.getChild("genres"), "genre"));

    // <newsfeed_ad>.review[0]
    Element reviewsElement = newsfeedAdElement.getChild("friend_reviews");
    // Only the friend_review child is parsed into a review; other_reviews_count is read separately
    // from the enclosing friend_reviews element.
    mReviewParser = new NewsfeedAdReviewParser(reviewsElement, "friend_review");

    // <friend_reviews>.other_reviews_count
    ParserUtils.appendParsers(reviewsElement, this, "friend_reviews", new ParseField("other_reviews_count",
    "mOtherReviewsCount", false));
  }

  @Override
  public NewsfeedAd concrete(boolean clear) {
    if (clear) throw new IllegalArgumentException("'clear' not valid for non-collectible");

    // mReviewParser.concrete returns null when the review has no id, so the ad can end up with no
    // review.
    return new NewsfeedAd(mId, mBookParser.concrete(false), mReviewUserId, mReviewUserFirstName,
        mCustomText, mBookDescription, mReviewParser.concrete(false), mOtherReviewsCount,
        mSimilarBookParser.concrete(false), mGenreNamesParser);
  }
}
