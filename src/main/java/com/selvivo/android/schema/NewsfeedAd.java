/*
 * Holds the data for one newsfeed ad: its id, the promoted book, the review author's id and name,
 * custom text, book description, a featured friend review, a count of other reviews, a similar
 * book and a genre list. All values are passed to the constructor and only read afterward through
 * getters, with no setters.
 */
package com.selvivo.android.schema;

import com.selvivo.api.schema.Genre;
import com.selvivo.model.Book;

import java.util.List;

public class NewsfeedAd {
    private String mId;
    private Book mBook;
    private String mReviewUserId;
    private String mReviewUserName;
    private String mCustomText;
    private String mBookDescription;
    private NewsfeedAdReview mFeaturedFriendReview;
    private int mOtherReviewsCount;
    private Book mSimilarBook;
    /**
     * Holds the list reference it was given, so the caller and getGenres share one list.
     */
    private List<Genre> mGenres;

    /**
     * Stores each argument as is, with no null checks or copying, so absent parts stay null.
     */
    public NewsfeedAd(String id, Book book, String reviewUserId,
                      String reviewUserName, String customText,
                      String bookDescription,
                      NewsfeedAdReview featuredFriendReview,
                      int otherReviewsCount, Book similarBook, List<Genre> genres) {
        mId = id;
        mBook = book;
        mReviewUserId = reviewUserId;
        mReviewUserName = reviewUserName;
        mCustomText = customText;
        mBookDescription = bookDescription;
        mFeaturedFriendReview = featuredFriendReview;
        mOtherReviewsCount = otherReviewsCount;
        mSimilarBook = similarBook;
        mGenres = genres;
    }

    public String getId() {
        return mId;
    }

    public Book getBook() {
        return mBook;
    }

    public String getReviewUserId() {
        return mReviewUserId;
    }

    public String getReviewUserName() {
        return mReviewUserName;
    }

    public String getCustomText() {
        return mCustomText;
    }

    public String getBookDescription() {
        return mBookDescription;
    }

    public NewsfeedAdReview getFeaturedFriendReview() {
        return mFeaturedFriendReview;
    }

    public int getOtherReviewsCount() {
        return mOtherReviewsCount;
    }

    public Book getSimilarBook() {
        return mSimilarBook;
    }

    public List<Genre> getGenres() {
        return mGenres;
    }
}
