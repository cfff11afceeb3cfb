package com.selvivo.android.schema;

import android.sax.Element;

import com.selvivo.android.api.xml.ParserUtils;
import com.selvivo.model.Book;

import java.util.ArrayList;

/**
 * The edition that stands for a work: id, title, cover and author.
 */
public class BestBook extends Book {

    private Author author;

    public BestBook() {
        authors = new ArrayList<Author>();
    }

    /** A new BestBook with the same values, its author copied too. */
    @Override
    public BestBook copy() {
        BestBook copy = new BestBook();
        copy.id = id;
        copy.title = title;
        copy.imageUrl = imageUrl;
        copy.smallImageUrl = smallImageUrl;
        copy.author = (author != null) ? author.copy() : null;
        if (copy.author != null) {
            copy.authors.add(copy.author);
        }
        return copy;
    }

    /** Forgets the values, so the object can collect the next best_book element. */
    @Override
    public void clear() {
        id = null;
        title = null;
        imageUrl = null;
        smallImageUrl = null;
        if (author != null) {
            author.clear();
        }
    }

    @Override
    public Author get_Author() {
        return author;
    }

    /** The best_book element under parent. */
    public static BestBook appendSingletonListener(Element parent, int depth) {
        BestBook bestBook = new BestBook();
        Element element = parent.getChild("best_book");
        ParserUtils.appendParsers(element, bestBook, "best_book",
                new ParserUtils.ParseField("id", true),
                new ParserUtils.ParseField("title", false),
                new ParserUtils.ParseField("image_url", false),
                new ParserUtils.ParseField("small_image_url", false));
        bestBook.author = Author.appendSingletonListener(element, depth + 1);
        bestBook.authors.add(bestBook.author);
        return bestBook;
    }
}
