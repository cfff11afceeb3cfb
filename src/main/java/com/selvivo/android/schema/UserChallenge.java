/*
 * Holds one user's figures for a challenge: goal, number read, progress text, books, comments, and
 * a start/end/total window. Values come in through the public constructor and are read back
 * through getters, with only the ratings count and rating id settable afterwards. copy and clear
 * dereference mUser and mChallenge, so both need an instance built with a non-null user and
 * challenge, since the protected constructor leaves them null.
 */
package com.selvivo.android.schema;

import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.List;

public class UserChallenge {

    public static final String RESOURCE_TYPE = "UserChallenge";

    private String mId;
    protected User mUser;
    private int mRatingsCount;
    private String mRatingId;

    private String mChallengeId;
    private int mChallengeYear;
    private int mGoal;
    private int mNumRead;
    private String mProgressText;
    protected Challenge mChallenge;
    /**
     * Initialised so an instance from the protected constructor starts with empty lists. The
     * public constructor replaces them with the caller's lists by reference.
     */
    protected List<Book> mBooks = new ArrayList<Book>();
    protected List<Comment> mComments = new ArrayList<Comment>();

    /**
     * mStart, mEnd and mTotal describe a window into a larger result, and hasMore compares the
     * last two.
     */
    protected int mStart;
    protected int mEnd;
    protected int mTotal;

    protected UserChallenge() {
    }

    public UserChallenge(String id, User user, int ratingsCount, String ratingId,
            String challengeId, int challengeYear, int goal, int numRead,
            String progressText, Challenge challenge, List<Book> books,
            List<Comment> comments, int start, int end, int total) {
        mId = id;
        mUser = user;
        mRatingsCount = ratingsCount;
        mRatingId = ratingId;
        mChallengeId = challengeId;
        mChallengeYear = challengeYear;
        mGoal = goal;
        mNumRead = numRead;
        mProgressText = progressText;
        mChallenge = challenge;
        mBooks = books;
        mComments = comments;
        mStart = start;
        mEnd = end;
        mTotal = total;
    }

    /**
     * Duplicates the user and challenge through their own copy methods. Books and comments go into
     * new lists holding the same element objects.
     */
    public UserChallenge copy() {
        return new UserChallenge(mId, mUser.copy(), mRatingsCount, mRatingId, mChallengeId,
                mChallengeYear, mGoal, mNumRead, mProgressText, mChallenge
                .copy(), new ArrayList<Book>(mBooks), new ArrayList<Comment>(
                mComments), mStart, mEnd, mTotal);
    }

    /**
     * Empties in place: the user and challenge objects are cleared rather than dropped. Clearing
     * the book and comment lists also empties any list passed to the constructor, since those are
     * kept by reference.
     */
    public void clear() {
        mId = null;
        mUser.clear();
        mRatingsCount = 0;
        mRatingId = null;
        mChallengeId = null;
        mChallengeYear = 0;
        mGoal = 0;
        mNumRead = 0;
        mProgressText = null;
        mChallenge.clear();
        mBooks.clear();
        mComments.clear();
        mStart = 0;
        mEnd = 0;
        mTotal = 0;
    }

    public String getId() {
        return mId;
    }

    public User getUser() {
        return mUser;
    }

    public int getRatingsCount() {
        return mRatingsCount;
    }

    public void setRatingsCount(int ratingsCount) {
        mRatingsCount = ratingsCount;
    }

    public String getRatingId() {
        return mRatingId;
    }

    public void setRatingId(String ratingId) {
        mRatingId = ratingId;
    }

    public String getChallengeId() {
        return mChallengeId;
    }

    public int getChallengeYear() {
        return mChallengeYear;
    }

    public int getGoal() {
        return mGoal;
    }

    public int getNumRead() {
        return mNumRead;
    }

    public String getProgressText() {
        return mProgressText;
    }

    public Challenge getChallenge() {
        return mChallenge;
    }

    public List<Book> getBooks() {
        return mBooks;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    public int getStart() {
        return mStart;
    }

    public int getEnd() {
        return mEnd;
    }

    public int getTotal() {
        return mTotal;
    }

    /**
     * True while items remain past mEnd. For example, end 20 of total 45 gives true, and end 45 of
     * total 45 gives false.
     */
    public boolean hasMore() {
        return mEnd < mTotal;
    }
}
