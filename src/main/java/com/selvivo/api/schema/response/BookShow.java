package com.selvivo.api.schema.response;

import com.selvivo.android.schema.Review;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.model.Book;

import java.util.List;

public class BookShow {

    private final Book book;

    private final Review myReview;

    private final Paginated<Review> friendsReviews;

    private final Paginated<Review> reviews;
    /**
     * List of Book objects related to this book.
     */
    private List<Book> relatedBooks;

    /**
     * Holds the given objects as passed, with no copying or null checks, so any argument may be
     * null.
     */
    public BookShow(Book book, Review myReview,
            Paginated<Review> friendsReviews, Paginated<Review> reviews, 
            List<Book> relatedBooks) {
        this.book = book;
        this.myReview = myReview;
        this.friendsReviews = friendsReviews;
        this.reviews = reviews;
        // This list is stored by reference, so later changes to it by the caller show through
        // getRelatedBooks.
        this.relatedBooks = relatedBooks;
    }

    /**
     * @return the Book object being shown.
     */
    public Book getBook() {
        return book;
    }

    /**
     * @return a review of the book left by the authenticating user, if the user has written one.
     */
    public Review getMyReview() {
        return myReview;
    }

    /**
     * @return paginated reviews of the book left by the user's friends.
     */
    public Paginated<Review> getFriendsReviews() {
        return friendsReviews;
    }

    /**
     * @return paginated list of Reviews of the book.
     */
    public Paginated<Review> getReviews() {
        return reviews;
    }

    /**
     * @return the books related to this book.
     */
    public List<Book> getRelatedBooks() {
        return relatedBooks;
    }

}
