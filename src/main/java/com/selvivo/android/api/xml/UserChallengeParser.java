/*
 * Gathers one user_challenge element into the UserChallenge fields this class inherits, including
 * nested user and challenge parsers, a list of comments and, when not nested too deeply, a
 * paginated list of books. deepCount says how deep this parser sits inside other parsers and is
 * passed on incremented; books are wired only while it is below 2. concrete returns a copy of the
 * gathered state, or null when no id was read, and clear resets the state for the next element.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;
import android.sax.StartElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.android.schema.Comment;
import com.selvivo.android.schema.UserChallenge;
import com.selvivo.util.StringUtils;

import org.xml.sax.Attributes;

/**
 * Parse a user's status for a particular reading challenge.
 */

public class UserChallengeParser extends UserChallenge implements ParserCollectible<UserChallenge> {

    private final Element element;

    public UserChallengeParser(Element parentElement, final int deepCount) {
        element = parentElement.getChild("user_challenge");

        // The target names are the inherited m-prefixed fields, which appendParsers finds by
        // searching superclasses.
        ParserUtils.appendParsers(element, this, "challenge",
                new ParserUtils.ParseField("id", "mId", ParserUtils.DataType.STRING, true),
                new ParserUtils.ParseField("ratings_count", "mRatingsCount", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField("rating_id", "mRatingId", ParserUtils.DataType.STRING, false),

                new ParserUtils.ParseField("challenge_id", "mChallengeId", ParserUtils.DataType.STRING, true),
                new ParserUtils.ParseField("challenge_year", "mChallengeYear", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField("goal", "mGoal", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField("num_read", "mNumRead", ParserUtils.DataType.INT, true),
                new ParserUtils.ParseField("progress_text", "mProgressText", ParserUtils.DataType.STRING, false)
        );

        mUser = new UserParser(element, deepCount + 1);
        mChallenge = new ChallengeParser(element);

        if (deepCount < 2) {
            Element books = element.getChild("books");
            // The books element's start, end and total attributes are stored directly; an absent
            // or empty attribute leaves the previous value in place.
            books.setStartElementListener(new StartElementListener() {
                public void start(Attributes atts) {

                    String val = atts.getValue("start");
                    if (val != null && val.length() != 0)
                        mStart = Integer.parseInt(val);

                    val = atts.getValue("end");
                    if (val != null && val.length() != 0)
                        mEnd = Integer.parseInt(val);

                    val = atts.getValue("total");
                    if (val != null && val.length() != 0)
                        mTotal = Integer.parseInt(val);
                }
            });
            // The returned list gains an item as each book element closes, so mBooks is complete
            // only after parsing.
            mBooks = ParserUtils.appendArrayListener(new BookParser(books, deepCount + 1));
        }
        mComments = Comment.appendArrayListener(element.getChild("comments"), deepCount + 1);
    }

    public UserChallenge concrete(boolean clear) {
        // A null or empty id is taken to mean nothing usable was parsed, e.g. a user_challenge
        // without an id element, so null is returned instead of a copy.
        UserChallenge userChallenge = StringUtils.isNullOrEmpty(getId()) == true
                ? null : copy();

        // Clearing happens after the copy, so the returned object keeps its values.
        if (clear) {
            clear();
        }
        return userChallenge;
    }

    @Override
    public Element getSingleElement() {
        return element;
    }

}
