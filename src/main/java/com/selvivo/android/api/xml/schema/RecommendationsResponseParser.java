/*
 * Parses a recommendations response element, whose tag is given by type, by wiring sub-parsers
 * onto it at construction and combining their results in concrete. The same
 * RecommendationsCategoryParser serves the single shelf and genre children. Rooted one level lower
 * under shelves and genres, it also collects the repeated items into the navigation lists. A
 * PaginatedParser handles the books child.
 */
package com.selvivo.android.api.xml.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.PaginatedParser;
import com.selvivo.android.api.xml.Parser;
import com.selvivo.android.api.xml.ParserCollectible;
import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.api.schema.response.RecommendationsResponse;
import com.selvivo.model.Book;

public class RecommendationsResponseParser extends RecommendationsResponse implements Parser<RecommendationsResponse> {
    private final RecommendationsCategoryParser shelfParser;
    private final RecommendationsCategoryParser genreParser;
    private final PaginatedParser<Book> booksParser;

    public RecommendationsResponseParser(Element root, String type) {
        Element rootElement = root.getChild(type);
        ParserUtils.appendParsers(rootElement, this, type,
                // Top level data
                new ParserUtils.ParseField("updated_at", false),
                new ParserUtils.ParseField("no_recs_advice", false)
        );
        shelfParser = new RecommendationsCategoryParser(rootElement, "shelf");
        genreParser = new RecommendationsCategoryParser(rootElement, "genre");

        // The anonymous subclass supplies a BookParser for each collection element the paginated
        // parser hands it.
        booksParser = new PaginatedParser<Book>(rootElement, "books") {
            @Override
            protected ParserCollectible<Book> getParser(Element collectionElement) {
                return new BookParser(collectionElement);
            }
        };
        // Assigns inherited fields directly; concrete later passes these same list references to
        // the result.
        navigationShelves = ParserUtils.appendArrayListener(new RecommendationsCategoryParser(rootElement.getChild("shelves"), "shelf"));
        navigationGenres = ParserUtils.appendArrayListener(new RecommendationsCategoryParser(rootElement.getChild("genres"), "genre"));
    }

    @Override
    public RecommendationsResponse concrete(boolean mayReuseObject) {
        return new RecommendationsResponse(
            updatedAt,
            shelfParser.concrete(false),
            genreParser.concrete(false),
            booksParser.concrete(false),
            noRecsAdvice,
            navigationShelves,
            navigationGenres
        );
    }
}
