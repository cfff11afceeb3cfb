/*
 * Wires SAX listeners for a book_show response and later assembles what they collected into a
 * BookShow. The constructor has to run before parsing starts. It registers a book parser on the
 * parent element, review listeners on the parent's book child, and an array listener on that
 * book's similar_books child. Once parsing ends, concrete reads the state those listeners filled
 * in.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.android.schema.Review;
import com.selvivo.android.schema.Reviews;
import com.selvivo.android.util.pagination.Paginated;
import com.selvivo.api.schema.response.BookShow;
import com.selvivo.model.Book;

import java.util.List;

/**
 * Parses a book_show
 */
public class BookShowParser implements Parser<BookShow> {
    private final BookParser         bookParser;
    private final Review             myReviewParser;
    private final Reviews            friendsReviewsParser;
    private final Reviews            reviewsParser;
    private final List<Book>         relatedBooksParser;

    /**
     * Each listener target is kept in a field so that concrete can read whatever parsing stored
     * into it.
     */
    public BookShowParser(Element parent) {

        // Get the book element
        Element bookElement = parent.getChild("book");

        // Parse Book
        bookParser = new BookParser(parent);

        // Parse our review
        myReviewParser = Review.appendSingletonListener(bookElement, "my_review", 2);

        // Parse friend_reviews
        friendsReviewsParser = Reviews.appendSingletonListener(bookElement, "friend_reviews", 2);

        // Parse reviews
        reviewsParser = Reviews.appendSingletonListener(bookElement, "reviews", 2);

        // Parse similar_books
        relatedBooksParser = ParserUtils.appendArrayListener(new BookParser(bookElement
                .getChild("similar_books")));
    }

    /**
     * Passing clear=true throws, so this parser cannot be reset through concrete. With false, it
     * wraps the friend reviews and the general reviews in Paginated objects built from each one's
     * reviews, end and total values.
     */
    @Override
    public BookShow concrete(boolean clear) {
        if (clear) {
            throw new IllegalArgumentException("'clear' not valid for non-collectible");
        }

        return new BookShow(bookParser.concrete(false), myReviewParser, new Paginated<Review>(
                friendsReviewsParser.get_Reviews(), friendsReviewsParser.get_End(),
                friendsReviewsParser.get_Total()), new Paginated<Review>(
                reviewsParser.get_Reviews(), reviewsParser.get_End(), reviewsParser.get_Total()), relatedBooksParser);
    }
}
