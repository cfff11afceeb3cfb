/*
 * Holds one author read from XML. Simple XML annotations cover id, name, link and image_url, while
 * android.sax listeners fill every field as a document is parsed. appendSingletonListener wires
 * one author element to one Author. appendArrayListener reuses a single Author as a buffer,
 * copying it and then clearing it at each author end tag. Both go through appendCommonListeners,
 * which adds the field parsers and the nested user id, plus, when depth allows, the books page
 * with its start, end and total. get_ImageUrl falls back to the small image.
 */
package com.selvivo.android.schema;


import android.sax.EndElementListener;
import android.sax.StartElementListener;

import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.xml.sax.Attributes;

/**
 * An author: id, name, picture, profile fields, fan count, whether the author has an account (and its user id), the
 * current user's following of them, and one page of their books.
 */
@Root(name = "author", strict = false)
public class Author implements Person {

    /** Books are parsed only this shallow, since a book in turn lists its authors. */
    private static final int MAX_BOOKS_DEPTH = 2;

    @Element(name = "id", required = false)
    protected int id;
    @Element(name = "name", required = false)
    protected String name;
    @Element(name = "link", data = true, required = false)
    protected String link;
    @Element(name = "image_url", data = true, required = false)
    protected String imageUrl;
    /**
     * The fields from here on carry no Simple XML annotation, so only the sax listeners or the
     * setters fill them.
     */
    protected String gender;
    protected String smallImageUrl;
    protected String about;
    protected String influences;
    protected String hometown;
    protected Date bornAt;
    protected Date diedAt;
    protected int worksCount;
    protected int fansCount;
    protected boolean goodreadsAuthor;
    protected String authorFollowingId;
    protected String userId;
    protected int booksStart;
    protected int booksEnd;
    protected int booksTotal;
    /**
     * books starts as an empty list, so clear and copy can use it without a null check until
     * set_Books replaces it.
     */
    protected List<Book> books = new ArrayList<Book>();

    public Author() {
    }

    /**
     * Copies every field, so a parsed author survives the clear that follows it in
     * appendArrayListener.
     */
    public Author copy() {
        Author copy = new Author();
        copy.id = id;
        copy.name = name;
        copy.imageUrl = imageUrl;
        copy.link = link;
        copy.gender = gender;
        copy.smallImageUrl = smallImageUrl;
        copy.about = about;
        copy.influences = influences;
        copy.hometown = hometown;
        copy.bornAt = bornAt;
        copy.diedAt = diedAt;
        copy.worksCount = worksCount;
        copy.fansCount = fansCount;
        copy.goodreadsAuthor = goodreadsAuthor;
        copy.authorFollowingId = authorFollowingId;
        copy.userId = userId;
        copy.booksStart = booksStart;
        copy.booksEnd = booksEnd;
        copy.booksTotal = booksTotal;
        // A new list, so clearing this author's books afterwards leaves the copy's list intact;
        // the Book objects themselves are shared.
        copy.books = new ArrayList<Book>(books);
        return copy;
    }

    public void clear() {
        // id is an int, so 0 stands for no id.
        id = 0;
        name = null;
        link = null;
        imageUrl = null;
        gender = null;
        smallImageUrl = null;
        about = null;
        influences = null;
        hometown = null;
        bornAt = null;
        diedAt = null;
        worksCount = 0;
        fansCount = 0;
        goodreadsAuthor = false;
        authorFollowingId = null;
        userId = null;
        booksStart = 0;
        booksEnd = 0;
        booksTotal = 0;
        // Empties the list in place rather than replacing it, because the book end listener keeps
        // adding to this same list object.
        books.clear();
    }

    /** The author element under parent. */
    public static Author appendSingletonListener(android.sax.Element parent, int depth) {
        // The returned author stays empty until the parse reaches the author child of parent.
        Author author = new Author();
        appendCommonListeners(parent.getChild("author"), author, depth);
        return author;
    }

    /** Every author element under listElement, each a copy taken at its end tag. */
    public static List<Author> appendArrayListener(android.sax.Element listElement, int depth) {
        // The returned list is empty at return and gains one entry per author element while the
        // document is parsed.
        final List<Author> authors = new ArrayList<Author>();
        final Author author = new Author();
        android.sax.Element element = listElement.getChild("author");
        element.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Copy first, then clear. Clearing first would append an empty author, and
                // skipping the clear would let the next author inherit fields its element leaves
                // out.
                authors.add(author.copy());
                author.clear();
            }
        });
        appendCommonListeners(element, author, depth);
        return authors;
    }

    private static void appendCommonListeners(android.sax.Element element, final Author author, int depth) {
        // The entries with a second name map author_followers_count to fansCount, alongside
        // fans_count, and is_goodreads_author to goodreadsAuthor.
        ParserUtils.appendParsers(element, author, "author",
                new ParserUtils.ParseField("id", true),
                new ParserUtils.ParseField("name", false),
                new ParserUtils.ParseField("link", false),
                new ParserUtils.ParseField("image_url", false),
                new ParserUtils.ParseField("small_image_url", false),
                new ParserUtils.ParseField("gender", false),
                new ParserUtils.ParseField("about", false),
                new ParserUtils.ParseField("influences", false),
                new ParserUtils.ParseField("hometown", false),
                new ParserUtils.ParseField("born_at", false),
                new ParserUtils.ParseField("died_at", false),
                new ParserUtils.ParseField("works_count", false),
                new ParserUtils.ParseField("fans_count", false),
                new ParserUtils.ParseField("author_followers_count", "fansCount", false),
                new ParserUtils.ParseField("is_goodreads_author", "goodreadsAuthor", false),
                new ParserUtils.ParseField("author_following_id", false));
        // The author's user id sits one level down, in user/id, and is trimmed; a null body stays
        // null.
        element.getChild("user").getChild("id").setEndTextElementListener(new android.sax.EndTextElementListener() {
            @Override
            public void end(String body) {
                author.userId = body == null ? null : body.trim();
            }
        });
        // With MAX_BOOKS_DEPTH at 2, authors reached at depth 0, 1 or 2 read their books. At depth
        // 3 or deeper no books listeners are set, so books stays empty and start, end and total
        // stay 0.
        if (depth <= MAX_BOOKS_DEPTH) {
            android.sax.Element booksElement = element.getChild("books");
            booksElement.setStartElementListener(new StartElementListener() {
                @Override
                public void start(Attributes attributes) {
                    // The books element's attributes give the page window; e.g. start="1" end="30"
                    // total="120" stores 1, 30 and 120.
                    author.booksStart = Reviews.parseInt(attributes.getValue("start"));
                    author.booksEnd = Reviews.parseInt(attributes.getValue("end"));
                    author.booksTotal = Reviews.parseInt(attributes.getValue("total"));
                }
            });
            // One BookParser, one level deeper, serves every book child of books.
            final BookParser bookParser = new BookParser(booksElement, depth + 1);
            booksElement.getChild("book").setEndElementListener(new EndElementListener() {
                @Override
                public void end() {
                    // At each book end tag the parser's result is appended, so books keeps
                    // document order.
                    author.books.add(bookParser.concrete(true));
                }
            });
        }
    }

    public int get_Id() { return id; }
    public String get_Name() { return name; }
    public String get_Link() { return link; }

    @Override
    public String get_ImageUrl() {
        // Falls back to small_image_url when image_url is absent, and returns null only when both
        // are.
        return imageUrl != null ? imageUrl : smallImageUrl;
    }

    @Override
    public void set_ImageUrl(String _ImageUrl) { imageUrl = _ImageUrl; }

    @Override
    public String get_Gender() { return gender; }

    @Override
    public void set_Gender(String _Gender) { gender = _Gender; }

    public String get_About() { return about; }
    public String get_Influences() { return influences; }
    public String get_Hometown() { return hometown; }
    public Date get_BornAt() { return bornAt; }
    public Date get_DiedAt() { return diedAt; }
    public int get_WorksCount() { return worksCount; }
    public int get_FansCount() { return fansCount; }
    public void set_FansCount(int fansCount) { this.fansCount = fansCount; }
    public boolean get_GoodreadsAuthor() { return goodreadsAuthor; }
    public String get_AuthorFollowingId() { return authorFollowingId; }
    public void set_AuthorFollowingId(String authorFollowingId) { this.authorFollowingId = authorFollowingId; }
    public String get_UserId() { return userId; }
    public List<Book> get_Books() { return books; }
    /**
     * The given list is kept by reference, so a later clear empties the caller's list, and copy
     * reads from it.
     */
    public void set_Books(List<Book> books) { this.books = books; }
    public int get_BooksStart() { return booksStart; }
    public void set_BooksStart(int booksStart) { this.booksStart = booksStart; }
    public int get_BooksEnd() { return booksEnd; }
    public void set_BooksEnd(int booksEnd) { this.booksEnd = booksEnd; }
    public int get_BooksTotal() { return booksTotal; }
    public void set_BooksTotal(int booksTotal) { this.booksTotal = booksTotal; }
}
