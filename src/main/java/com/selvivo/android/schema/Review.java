/*
 * Models one review and wires it into an android.sax tree. appendCommonListeners attaches field
 * parsers, a spoiler-state text listener, a shelf start listener and child parsers for the book,
 * user, comments and both status lists to an element, all writing into one Review.
 * appendSingletonListener uses it for a single element. A caller that reads many review elements
 * can reuse one Review as scratch, copying it at each end tag and then calling clear(). Values
 * appear only as the parser passes the matching elements.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A user's review of a book: rating, shelves, dates, text, and the statuses and comments on it.
 * Filled by the listeners appendSingletonListener registers, while the XML is parsed.
 */
public class Review {

    /** Whether the review's spoilers were sent, hidden or left out of the body. */
    public enum SpoilersState {
        NONE("none"),
        HIDDEN("hidden"),
        REMOVED("removed");

        private final String xmlRepresentation;

        SpoilersState(String xmlRepresentation) {
            this.xmlRepresentation = xmlRepresentation;
        }

        /**
         * Matches case-insensitively, so "Hidden" gives HIDDEN; a null or unknown value gives null
         * rather than an exception.
         */
        public static SpoilersState fromXmlRepresentation(String value) {
            for (SpoilersState state : values()) {
                if (state.xmlRepresentation.equalsIgnoreCase(value)) {
                    return state;
                }
            }
            return null;
        }
    }

    private String id;
    private Book book;
    private int rating;
    private List<String> shelves = new ArrayList<String>();
    /**
     * The last shelf marked exclusive="true" in the review, or null when none is.
     */
    private String exclusiveShelf;
    private Date startedAt;
    private Date readAt;
    private Date dateAdded;
    private Date dateUpdated;
    private String body;
    private String link;
    private String recommendedFor;
    private String recommendedBy;
    private SpoilersState spoilersState;
    private User user;
    private Comments comments;
    private List<UserStatus> userStatuses = new ArrayList<UserStatus>();
    private List<UserStatus> readStatuses = new ArrayList<UserStatus>();

    public Review() {
    }

    /** An empty review of book, e.g. for a book the user has not shelved yet. */
    public Review(Book book) {
        this.book = book;
    }

    /**
     * A new review holding the same values; lists are new lists, and the book and user are copies
     * (clear() empties the ones being parsed).
     */
    public Review copy() {
        Review copy = new Review();
        copy.id = id;
        // The book is copied because clear() empties it in place; sharing it would blank the book
        // of every review already copied.
        copy.book = (book == null) ? null : book.copy();
        copy.rating = rating;
        copy.shelves = new ArrayList<String>(shelves);
        copy.exclusiveShelf = exclusiveShelf;
        copy.startedAt = startedAt;
        copy.readAt = readAt;
        copy.dateAdded = dateAdded;
        copy.dateUpdated = dateUpdated;
        copy.body = body;
        copy.link = link;
        copy.recommendedFor = recommendedFor;
        copy.recommendedBy = recommendedBy;
        copy.spoilersState = spoilersState;
        copy.user = (user == null) ? null : user.copy();
        // The Comments object is the same one in both reviews, not a copy, and clear() leaves it
        // untouched.
        copy.comments = comments;
        // The status lists are new, but their UserStatus entries are the same objects.
        copy.userStatuses = new ArrayList<UserStatus>(userStatuses);
        copy.readStatuses = new ArrayList<UserStatus>(readStatuses);
        return copy;
    }

    /** Forgets the values, so the object can collect the next review element. */
    public void clear() {
        id = null;
        // book and user must already be set, as appendCommonListeners sets them; clear() on a
        // review without them throws NullPointerException.
        book.clear();
        user.clear();
        rating = 0;
        shelves.clear();
        exclusiveShelf = null;
        startedAt = null;
        readAt = null;
        dateAdded = null;
        dateUpdated = null;
        body = null;
        link = null;
        recommendedFor = null;
        recommendedBy = null;
        spoilersState = null;
        // The status lists are emptied in place so they stay the same objects
        // UserStatus.appendArrayListener returned.
        userStatuses.clear();
        readStatuses.clear();
    }

    /**
     * Registers listeners for the one child named elementName; the returned review fills as that
     * element is parsed.
     */
    public static Review appendSingletonListener(Element parent, String elementName, int depth) {
        final Review review = new Review();
        Element element = parent.getChild(elementName);
        appendCommonListeners(element, review, elementName, depth);
        return review;
    }

    static void appendCommonListeners(Element element, final Review review, String label, int depth) {
        ParserUtils.appendParsers(element, review, label,
                new ParserUtils.ParseField("id", true),
                new ParserUtils.ParseField("rating", false),
                new ParserUtils.ParseField("started_at", false),
                new ParserUtils.ParseField("read_at", false),
                new ParserUtils.ParseField("date_added", false),
                new ParserUtils.ParseField("date_updated", false),
                new ParserUtils.ParseField("body", false),
                new ParserUtils.ParseField("link", false),
                new ParserUtils.ParseField("recommended_for", false),
                new ParserUtils.ParseField("recommended_by", false));
        // The text is trimmed before matching, and an unknown value leaves the state as it was
        // rather than setting it to null.
        element.getChild("spoilers_state").setEndTextElementListener(new android.sax.EndTextElementListener() {
            @Override
            public void end(String body) {
                SpoilersState state = SpoilersState.fromXmlRepresentation(body == null ? null : body.trim());
                if (state != null) {
                    review.spoilersState = state;
                }
            }
        });
        element.getChild("shelves").getChild("shelf").setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                String name = attributes.getValue("name");
                // A shelf without a name attribute is skipped, so it can neither join the list nor
                // become the exclusive shelf.
                if (name == null) {
                    return;
                }
                review.shelves.add(name);
                // Only the exact string "true" counts, so "TRUE" or a missing attribute does not.
                // With several exclusive shelves the last one wins.
                if ("true".equals(attributes.getValue("exclusive"))) {
                    review.exclusiveShelf = name;
                }
            }
        });
        // The BookParser itself serves as the review's book, and its listeners sit one level
        // deeper than the review's.
        review.book = new BookParser(element, depth + 1);
        review.user = User.appendSingletonListener(element, depth + 1);
        review.comments = Comments.appendSingletonListener(element, depth + 1);
        // Each status list is looked for under its own wrapper element, user_statuses or
        // read_statuses, so the two never mix.
        review.userStatuses = UserStatus.appendArrayListener(element.getChild("user_statuses"), depth + 1);
        review.readStatuses = UserStatus.appendArrayListener(element.getChild("read_statuses"), depth + 1);
    }

    public String get_Id() { return id; }
    public Book get_Book() { return book; }
    public int get_Rating() { return rating; }
    public void set_Rating(int rating) { this.rating = rating; }
    public List<String> get_Shelves() { return shelves; }
    public String getExclusiveShelf() { return exclusiveShelf; }
    public void setExclusiveShelf(String exclusiveShelf) { this.exclusiveShelf = exclusiveShelf; }
    public Date getStartedAt() { return startedAt; }
    public Date getReadAt() { return readAt; }
    public Date getDateAdded() { return dateAdded; }
    public Date getDateUpdated() { return dateUpdated; }
    public String get_Body() { return body; }
    public String getLink() { return link; }
    public String get_RecommendedFor() { return recommendedFor; }
    public String get_RecommendedBy() { return recommendedBy; }
    public SpoilersState getSpoilersState() { return spoilersState; }
    public User get_User() { return user; }
    public Comments get_Comments() { return comments; }
    public List<UserStatus> get_UserStatuses() { return userStatuses; }
    public List<UserStatus> get_ReadStatuses() { return readStatuses; }
}
