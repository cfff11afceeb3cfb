/*
 * Parses a review_rate element into a ReviewRate. The result combines the review_is_new and
 * user_ratings_count fields, a single review obtained through Review.appendSingletonListener, and
 * the related_books items collected by a BookParser.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.android.schema.Review;
import com.selvivo.api.schema.response.ReviewRate;
import com.selvivo.model.Book;

import java.util.List;

public class ReviewRateParser extends ReviewRate implements Parser<ReviewRate> {

    private final Review reviewParser;
    private final List<Book> relatedBooksParser;

    public ReviewRateParser(Element root) {
        Element rootElement = root.getChild("review_rate");

        ParserUtils.appendParsers(rootElement, this, "rate_books",
                new ParserUtils.ParseField("review_is_new", true),
                new ParserUtils.ParseField("user_ratings_count", true)
        );
        reviewParser = Review.appendSingletonListener(rootElement, "review", 2);
        relatedBooksParser = ParserUtils.appendArrayListener(new BookParser(rootElement.getChild("related_books")));
    }

    @Override
    public ReviewRate concrete(boolean mayReuseObject) {
        return new ReviewRate(
                this.reviewParser.copy(),
                this.reviewIsNew,
                this.userRatingsCount,
                this.relatedBooksParser
        );
    }
}
