/*
 * Models a work, wires its fields into an android.sax tree, and answers BookInfo queries from its
 * own counters or, where it has none, from its best book. appendCommonListeners registers the
 * field parsers and, when depth is at most 3, a BestBook parser. appendSingletonListener and
 * Search's scratch loop both use it, while copy() and clear() support reusing one Work across many
 * work elements.
 */
package com.selvivo.android.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.model.BookCoverSize;

/**
 * A work: all editions of one book, with ratings summed over them and its best edition. As a
 * BookInfo it shows as its best edition, rated with the work's ratings.
 */
public class Work implements BookInfo {

    private int id;
    private String bestBookId;
    private String originalTitle;
    private int originalPublicationYear;
    private int ratingsCount;
    private int ratingsSum;
    private int booksCount;
    private BestBook bestBook;

    public Work copy() {
        Work copy = new Work();
        copy.id = id;
        copy.bestBookId = bestBookId;
        copy.originalTitle = originalTitle;
        copy.originalPublicationYear = originalPublicationYear;
        copy.ratingsCount = ratingsCount;
        copy.ratingsSum = ratingsSum;
        copy.booksCount = booksCount;
        // The best book is copied because clear() empties the scratch one in place.
        copy.bestBook = (bestBook != null) ? bestBook.copy() : null;
        return copy;
    }

    public void clear() {
        id = 0;
        bestBookId = null;
        originalTitle = null;
        originalPublicationYear = 0;
        ratingsCount = 0;
        ratingsSum = 0;
        booksCount = 0;
        // The best book is emptied, not dropped, so it stays the object
        // BestBook.appendSingletonListener returned.
        if (bestBook != null) {
            bestBook.clear();
        }
    }

    /** The work element under parent. */
    public static Work appendSingletonListener(Element parent, int depth) {
        Work work = new Work();
        appendCommonListeners(parent.getChild("work"), work, depth);
        return work;
    }

    static void appendCommonListeners(Element element, Work work, int depth) {
        ParserUtils.appendParsers(element, work, "work",
                new ParserUtils.ParseField("id", false),
                new ParserUtils.ParseField("best_book_id", false),
                new ParserUtils.ParseField("original_title", false),
                new ParserUtils.ParseField("original_publication_year", false),
                new ParserUtils.ParseField("ratings_count", false),
                new ParserUtils.ParseField("ratings_sum", false),
                new ParserUtils.ParseField("books_count", false));
        // Above depth 3 no best book is registered and it stays null, so the getters that use it
        // give null or 0. For example, depth 3 registers it at depth 4, while depth 4 registers
        // none.
        if (depth <= 3) {
            work.bestBook = BestBook.appendSingletonListener(element, depth + 1);
        }
    }

    public int get_Id() { return id; }
    /** The best edition's id, from best_book_id or else from the best_book element. */
    public String get_BookId() { return bestBookId != null ? bestBookId : (bestBook != null ? bestBook.get_Id() : null); }
    /**
     * Uses original_title first, then the best book's title, then null.
     */
    public String get_Title() { return originalTitle != null ? originalTitle : (bestBook != null ? bestBook.get_Title() : null); }
    public int get_YearPublished() { return originalPublicationYear; }
    public int get_RatingsCount() { return ratingsCount; }
    /**
     * ratingsSum and ratingsCount give get_AverageRating through a float division: 45 over 10
     * gives 4.5, where int division would give 4.
     */
    public int get_RatingsSum() { return ratingsSum; }
    public int get_BooksCount() { return booksCount; }
    public BestBook get_BestBook() { return bestBook; }

    @Override
    public Author get_Author() { return bestBook != null ? bestBook.get_Author() : null; }

    /** The average over all editions' ratings; 0 when there are none. */
    @Override
    public float get_AverageRating() { return ratingsCount == 0 ? 0f : (float) ratingsSum / ratingsCount; }

    /**
     * The cover URLs all come from the best book and are null without one.
     */
    @Override
    public String get_ImageUrl() { return bestBook != null ? bestBook.get_ImageUrl() : null; }

    @Override
    public String getLargeImageUrl() { return bestBook != null ? bestBook.getLargeImageUrl() : null; }

    @Override
    public String get_SmallImageUrl() { return bestBook != null ? bestBook.get_SmallImageUrl() : null; }

    /**
     * Returns 0 when no best book was registered.
     */
    @Override
    public int get_UserRating() { return bestBook != null ? bestBook.get_UserRating() : 0; }

    @Override
    public String getImageUrl(BookCoverSize size) { return bestBook != null ? bestBook.getImageUrl(size) : null; }

    /**
     * Returns the title from get_Title, which can be null when neither source has one.
     */
    @Override
    public String toString() { return get_Title(); }
}
