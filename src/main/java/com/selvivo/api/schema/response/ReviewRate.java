/*
 * Response holder for a review, a flag saying whether it is new, the user's ratings count and a
 * list of related books.
 */
package com.selvivo.api.schema.response;

import com.selvivo.android.schema.Review;
import com.selvivo.model.Book;

import java.util.List;

public class ReviewRate {

    private final Review review;

    protected boolean reviewIsNew;

    protected int userRatingsCount;

    private final List<Book> relatedBooks;

    /**
     * Leaves review and relatedBooks null, reviewIsNew false and userRatingsCount zero; since
     * those two fields are final, nothing can set them afterwards.
     */
    public ReviewRate() {
        this.review = null;
        this.relatedBooks = null;
    }

    public ReviewRate(Review review, boolean reviewIsNew, int userRatingsCount,
            List<Book> relatedBooks) {
        this.review = review;
        this.reviewIsNew = reviewIsNew;
        this.userRatingsCount = userRatingsCount;
        this.relatedBooks = relatedBooks;
    }

    public Review getReview() {
        return review;
    }

    public boolean isReviewIsNew() {
        return reviewIsNew;
    }

    public int getUserRatingsCount() {
        return userRatingsCount;
    }

    public List<Book> getRelatedBooks() {
        return relatedBooks;
    }
}
