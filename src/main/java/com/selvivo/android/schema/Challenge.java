/*
 * Maps a challenge XML element onto plain fields through Simple XML, including a nested
 * MyUserChallenge. It offers copy and clear so that one instance can be reused as a working
 * buffer. Because strict is false on the root, unknown child elements are skipped, and only id is
 * required. Colors and image links are kept as raw strings. The only behavior beyond field access
 * is the deep copy and in-place clear of the nested challenge.
 */
package com.selvivo.android.schema;

import java.util.Date;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/** A reading challenge. */
@Root(name = "challenge", strict = false)
public class Challenge {
    /**
     * Required: a challenge element without id makes the Simple XML read fail.
     */
    @Element(name = "id", required = true)
    private String mId;

    @Element(name = "year", required = false)
    private int mYear;

    /**
     * Converted by Simple XML's built-in Date handling, so the accepted text format is set by that
     * library, not by this class.
     */
    @Element(name = "start_date", required = false)
    private Date mStartDate;

    @Element(name = "end_date", required = false)
    private Date mEndDate;

    @Element(name = "challenge_type", required = false)
    private String mChallengeType;

    @Element(name = "title", required = false)
    private String mTitle;

    @Element(name = "description", required = false)
    private String mDescription;

    /**
     * Missing count elements leave these at 0, so a parsed 0 cannot be told apart from an absent
     * element.
     */
    @Element(name = "total_participants", required = false)
    private int mTotalParticipants;

    @Element(name = "total_books_pledged", required = false)
    private int mTotalBooksPledged;

    @Element(name = "avg_books_pledged", required = false)
    private int mAvgBooksPledged;

    @Element(name = "total_challenges_completed", required = false)
    private int mTotalChallengesCompleted;

    /**
     * Colors stay as raw text here, unlike CallToAction, which parses them to ints, so callers
     * must convert them before use.
     */
    @Element(name = "background_color", required = false)
    private String mBackgroundColor;

    @Element(name = "button_color", required = false)
    private String mButtonColor;

    @Element(name = "text_color", required = false)
    private String mTextColor;

    @Element(name = "large_image_url", required = false)
    private String mLargeImageUrl;

    @Element(name = "image_url", required = false)
    private String mImageUrl;

    @Element(name = "small_image_url", required = false)
    private String mSmallImageUrl;

    @Element(name = "completed_badge_large_image_url", required = false)
    private String mCompletedBadgeLargeImageUrl;

    @Element(name = "completed_badge_image_url", required = false)
    private String mCompletedBadgeImageUrl;

    @Element(name = "completed_badge_small_image_url", required = false)
    private String mCompletedBadgeSmallImageUrl;

    /**
     * Protected rather than private, so subclasses and classes in this package can set the nested
     * challenge directly.
     */
    @Element(name = "my_user_challenge", required = false)
    protected MyUserChallenge mMyUserChallenge;

    /**
     * Simple XML builds the object through this constructor and then fills the annotated fields.
     */
    protected Challenge() {};

    public Challenge(String id, int year, Date startDate, Date endDate, String challengeType,
            String title, String description, int totalParticipants, int totalBooksPledged,
            int avgBooksPledged, int totalChallengesCompleted, String backgoundColor,
            String buttonColor, String textColor, String largeImageUrl, String imageUrl,
            String smallImageUrl, String completedBadgeLargeImageUrl,
            String completedBadgeImageUrl, String completedBadgeSmallImageUrl,
            MyUserChallenge myUserChallenge) {
        mId = id;
        mYear = year;
        mStartDate = startDate;
        mEndDate = endDate;
        mChallengeType = challengeType;
        mTitle = title;
        mDescription = description;
        mTotalParticipants = totalParticipants;
        mTotalBooksPledged = totalBooksPledged;
        mAvgBooksPledged = avgBooksPledged;
        mTotalChallengesCompleted = totalChallengesCompleted;
        mBackgroundColor = backgoundColor;
        mButtonColor = buttonColor;
        mTextColor = textColor;
        mLargeImageUrl = largeImageUrl;
        mImageUrl = imageUrl;
        mSmallImageUrl = smallImageUrl;
        mCompletedBadgeLargeImageUrl = completedBadgeLargeImageUrl;
        mCompletedBadgeImageUrl = completedBadgeImageUrl;
        mCompletedBadgeSmallImageUrl = completedBadgeSmallImageUrl;
        mMyUserChallenge = myUserChallenge;
    }

    /**
     * Passes every field into the full constructor in declaration order; the nested
     * MyUserChallenge is duplicated through its own copy, so clearing one later does not touch the
     * other, and a null nested value stays null.
     */
    public Challenge copy() {
        return new Challenge(mId, mYear, mStartDate, mEndDate, mChallengeType, mTitle, mDescription,
                mTotalParticipants, mTotalBooksPledged, mAvgBooksPledged, mTotalChallengesCompleted,
                mBackgroundColor, mButtonColor, mTextColor, mLargeImageUrl, mImageUrl,
                mSmallImageUrl, mCompletedBadgeLargeImageUrl, mCompletedBadgeImageUrl,
                mCompletedBadgeSmallImageUrl,
                mMyUserChallenge == null ? null : mMyUserChallenge.copy());
    }

    /**
     * Pairs with copy in the reuse pattern: take the copy first, then clear, so the stored copy
     * keeps its values.
     */
    public void clear() {
        mId = null;
        mYear = 0;
        mStartDate = null;
        mEndDate = null;
        mChallengeType = null;
        mTitle = null;
        mDescription = null;
        mTotalParticipants = 0;
        mTotalBooksPledged = 0;
        mAvgBooksPledged = 0;
        mTotalChallengesCompleted = 0;
        mBackgroundColor = null;
        mButtonColor = null;
        mTextColor = null;
        mLargeImageUrl = null;
        mImageUrl = null;
        mSmallImageUrl = null;
        mCompletedBadgeLargeImageUrl = null;
        mCompletedBadgeImageUrl = null;
        mCompletedBadgeSmallImageUrl = null;
        // Clears the nested challenge in place, when present, instead of setting it to null;
        // all other fields return to their Java defaults.
        if (mMyUserChallenge != null) {
            mMyUserChallenge.clear();
        }
    }

    public String getId() {
        return mId;
    }

    public int getYear() {
        return mYear;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public String getChallengeType() {
        return mChallengeType;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getTotalParticipants() {
        return mTotalParticipants;
    }

    public int getTotalBooksPledged() {
        return mTotalBooksPledged;
    }

    public int getAvgBooksPledged() {
        return mAvgBooksPledged;
    }

    public int getTotalChallengesCompleted() {
        return mTotalChallengesCompleted;
    }

    public String getBackgroundColor() {
        return mBackgroundColor;
    }

    public String getButtonColor() {
        return mButtonColor;
    }

    public String getTextColor() {
        return mTextColor;
    }

    public String getLargeImageUrl() {
        return mLargeImageUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSmallImageUrl() {
        return mSmallImageUrl;
    }

    public String getCompletedBadgeLargeImageUrl() {
        return mCompletedBadgeLargeImageUrl;
    }

    public String getCompletedBadgeImageUrl() {
        return mCompletedBadgeImageUrl;
    }

    public String getCompletedBadgeSmallImageUrl() {
        return mCompletedBadgeSmallImageUrl;
    }

    /**
     * Returns the live nested object, so changes made through it affect this challenge and any
     * later clear.
     */
    public MyUserChallenge getMyUserChallenge() {
        return mMyUserChallenge;
    }
}
