/*
 * Maps a challenge element's id, year, dates, counts, colours, texts and image URLs onto inherited
 * Challenge fields through ParserUtils. It also nests a MyUserChallengeParser under the same
 * element. concrete copies the collected state into a separate Challenge and, when asked, clears
 * this instance so it can take the next challenge element in a list.
 */
package com.selvivo.android.api.xml;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils.DataType;
import com.selvivo.android.api.xml.ParserUtils.ParseField;
import com.selvivo.android.schema.Challenge;
import com.selvivo.util.StringUtils;

public class ChallengeParser extends Challenge implements ParserCollectible<Challenge> {

    private final Element element;

    public ChallengeParser(Element parentElement) {
        element = parentElement.getChild("challenge");
        // Each ParseField pairs an XML child name with a field name string in Challenge's
        // m-prefixed style, plus a DataType. Because the field names are plain strings, the
        // compiler does not check them, and a rename in Challenge must be matched here by hand.
        ParserUtils.appendParsers(element, this, "challenge",
                new ParseField("id", "mId", DataType.STRING, true),
                new ParseField("year", "mYear", DataType.INT, true),
                new ParseField("start_date", "mStartDate", DataType.DATE, true),
                new ParseField("end_date", "mEndDate", DataType.DATE, true),
                new ParseField("challenge_type", "mChallengeType", DataType.STRING, true),
                new ParseField("title", "mTitle", DataType.STRING, true),
                new ParseField("description", "mDescription", DataType.STRING, true),
                new ParseField("total_participants", "mTotalParticipants", DataType.INT, true),
                new ParseField("total_books_pledged", "mTotalBooksPledged", DataType.INT, true),
                new ParseField("avg_books_pledged", "mAvgBooksPledged", DataType.INT, true),
                new ParseField("total_challenges_completed", "mTotalChallengesCompleted", DataType.INT, true),
                new ParseField("background_color", "mBackgroundColor", DataType.STRING, false),
                new ParseField("button_color", "mButtonColor", DataType.STRING, false),
                new ParseField("text_color", "mTextColor", DataType.STRING, false),
                new ParseField("large_image_url", "mLargeImageUrl", DataType.STRING, false),
                new ParseField("image_url", "mImageUrl", DataType.STRING, false),
                new ParseField("small_image_url", "mSmallImageUrl", DataType.STRING, false),
                new ParseField("completed_badge_large_image_url", "mCompletedBadgeLargeImageUrl", DataType.STRING, false),
                new ParseField("completed_badge_image_url", "mCompletedBadgeImageUrl", DataType.STRING, false),
                new ParseField("completed_badge_small_image_url", "mCompletedBadgeSmallImageUrl", DataType.STRING, false)
        );
        // mMyUserChallenge holds the nested parser itself. Its listeners are attached to the same
        // challenge element as the fields above.
        mMyUserChallenge = new MyUserChallengeParser(element);
    }

    /**
     * A missing or empty id gives null instead of a copy. clear() runs only after copy(), so the
     * copy is built from the parsed values.
     */
    public Challenge concrete(boolean clear) {
        final Challenge result = StringUtils.isNullOrEmpty(getId()) ? null : copy();
        if (clear) {
            clear();
        }
        return result;

    }

    @Override
    public Element getSingleElement() {
        return element;
    }
}
