/*
 * Collects one page of books while a SAX parse runs. appendSingletonListener registers listeners
 * under the books element and returns a Bulk that stays empty until the parser reaches that
 * element. The start tag's start, end and total attributes fill the counters, and each book end
 * tag appends what the shared BookParser yields.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.StartElementListener;

import com.selvivo.android.api.xml.model.BookParser;
import com.selvivo.model.Book;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * A page of books fetched in one request, with the start, end and total attributes of the books
 * element.
 */
public class Bulk {

    private int start;
    private int end;
    private int total;
    private final List<Book> books = new ArrayList<Book>();

    public static Bulk appendSingletonListener(Element parent, int depth) {
        final Bulk bulk = new Bulk();
        Element element = parent.getChild("books");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                // Missing or non-numeric attributes become 0 through Reviews.parseInt.
                bulk.start = Reviews.parseInt(attributes.getValue("start"));
                bulk.end = Reviews.parseInt(attributes.getValue("end"));
                bulk.total = Reviews.parseInt(attributes.getValue("total"));
            }
        });
        final BookParser bookParser = new BookParser(element, depth + 1);
        element.getChild("book").setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // The list grows in document order, one entry per book end tag, and concrete(true)
                // is asked for at that moment, before the next book is parsed.
                bulk.books.add(bookParser.concrete(true));
            }
        });
        return bulk;
    }

    public int getStart() { return start; }
    public int getEnd() { return end; }
    public int getTotal() { return total; }
    public List<Book> getBooks() { return books; }
}
