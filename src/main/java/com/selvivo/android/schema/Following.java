/*
 * Collects one page of the users a user follows, from the following element. Its start, end and
 * total attributes become ints through Reviews.parseInt, with 0 for a missing or non-numeric
 * value. The user list is the one User.appendArrayListener returns, and it grows as user elements
 * end during the parse.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One page of the users a user follows.
 */
public class Following {

    private int start;
    private int end;
    private int total;
    private List<User> users = new ArrayList<User>();

    public static Following appendSingletonListener(Element parent, int depth) {
        final Following following = new Following();
        Element element = parent.getChild("following");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                following.start = Reviews.parseInt(attributes.getValue("start"));
                following.end = Reviews.parseInt(attributes.getValue("end"));
                following.total = Reviews.parseInt(attributes.getValue("total"));
            }
        });
        // This replaces the empty list made at construction, so get_Users returns the list the
        // parser fills.
        following.users = User.appendArrayListener(element, depth + 1);
        return following;
    }

    public int get_Start() { return start; }
    public int get_End() { return end; }
    public int get_Total() { return total; }
    public List<User> get_Users() { return users; }
}
