package com.selvivo.android.schema;

/**
 * Holds one friend's review shown in a newsfeed ad: its id, rating, read status and the acting
 * user. copy and clear recurse into the Actor.
 */
public class NewsfeedAdReview {

    private String mFriendReviewId;
    private int mRating;
    private String mReadStatus;
    /**
     * Protected so subclasses can set it; the no-argument constructor leaves it null, so copy and
     * clear need it assigned first.
     */
    protected Actor mUser;

    protected NewsfeedAdReview() {};

    public NewsfeedAdReview(String friendReviewId, int rating, String readStatus, Actor user) {
        mFriendReviewId = friendReviewId;
        mRating = rating;
        mReadStatus = readStatus;
        mUser = user;
    }

    public NewsfeedAdReview copy() {
        // Copies the Actor too, so the two reviews do not share a user object.
        return new NewsfeedAdReview(mFriendReviewId, mRating, mReadStatus, mUser.copy());
    }

    public void clear() {
        mFriendReviewId = null;
        mRating = 0;
        mReadStatus = null;
        // Clears the Actor in place; the reference itself is kept.
        mUser.clear();
    }

    public String getFriendReviewId() {
        return mFriendReviewId;
    }

    public int getRating() {
        return mRating;
    }

    public String getReadStatus() {
        return mReadStatus;
    }

    public Actor getUser() {
        return mUser;
    }
}
