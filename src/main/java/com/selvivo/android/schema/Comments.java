/*
 * Collects one page of comments. A start listener on the comments element reads its start, end and
 * total attributes, and the list comes from Comment.appendArrayListener, which fills it as comment
 * end tags pass.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One page of comments, with the start, end and total attributes of the comments element.
 */
public class Comments {

    private int start;
    private int end;
    private int total;
    private List<Comment> comments = new ArrayList<Comment>();

    public Comments copy() {
        Comments copy = new Comments();
        copy.start = start;
        copy.end = end;
        copy.total = total;
        // A new list holding the same Comment objects, so clear() on this object leaves the copy's
        // list intact.
        copy.comments = new ArrayList<Comment>(comments);
        return copy;
    }

    public void clear() {
        start = 0;
        end = 0;
        total = 0;
        // Empties the list in place, so it stays the list Comment.appendArrayListener adds to and
        // parsing continues into it.
        comments.clear();
    }

    public static Comments appendSingletonListener(Element parent, int depth) {
        final Comments comments = new Comments();
        Element element = parent.getChild("comments");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                comments.start = Reviews.parseInt(attributes.getValue("start"));
                comments.end = Reviews.parseInt(attributes.getValue("end"));
                comments.total = Reviews.parseInt(attributes.getValue("total"));
            }
        });
        comments.comments = Comment.appendArrayListener(element, depth + 1);
        return comments;
    }

    public int get_Start() { return start; }
    public int get_End() { return end; }
    public int get_Total() { return total; }
    public List<Comment> get_Comments() { return comments; }
}
