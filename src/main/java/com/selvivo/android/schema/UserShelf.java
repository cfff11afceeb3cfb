package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;

import com.selvivo.android.api.xml.ParserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One of a user's shelves: its name, how many books it holds, and whether a book on it can be on
 * no other exclusive shelf.
 */
public class UserShelf {

    private String id;
    private String name;
    private int bookCount;
    private boolean exclusiveFlag;

    public UserShelf() {
    }

    public UserShelf copy() {
        UserShelf copy = new UserShelf();
        copy.id = id;
        copy.name = name;
        copy.bookCount = bookCount;
        copy.exclusiveFlag = exclusiveFlag;
        return copy;
    }

    public void clear() {
        id = null;
        name = null;
        bookCount = 0;
        exclusiveFlag = false;
    }

    /** Every user_shelf element under listElement, each a copy taken at its end tag. */
    public static List<UserShelf> appendArrayListener(Element listElement, int depth) {
        final List<UserShelf> shelves = new ArrayList<UserShelf>();
        final UserShelf shelf = new UserShelf();
        Element element = listElement.getChild("user_shelf");
        element.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                shelves.add(shelf.copy());
                shelf.clear();
            }
        });
        ParserUtils.appendParsers(element, shelf, "user_shelf",
                new ParserUtils.ParseField("id", false),
                new ParserUtils.ParseField("name", true),
                new ParserUtils.ParseField("book_count", false),
                new ParserUtils.ParseField("exclusive_flag", false));
        return shelves;
    }

    public String get_Id() { return id; }
    public String get_Name() { return name; }
    public int get_BookCount() { return bookCount; }
    public boolean isExclusive() { return exclusiveFlag; }
}
