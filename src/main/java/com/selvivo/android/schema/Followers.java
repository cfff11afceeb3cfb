/*
 * Collects one page of a user's followers. The start listener on the followers element turns its
 * start, end and total attributes into ints, 0 when missing or not a number, and the user list
 * comes from User.appendArrayListener under that same element. The object fills only as the parser
 * runs after registration.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One page of a user's followers.
 */
public class Followers {

    private int start;
    private int end;
    private int total;
    private List<User> users = new ArrayList<User>();

    public static Followers appendSingletonListener(Element parent, int depth) {
        final Followers followers = new Followers();
        Element element = parent.getChild("followers");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                followers.start = Reviews.parseInt(attributes.getValue("start"));
                followers.end = Reviews.parseInt(attributes.getValue("end"));
                followers.total = Reviews.parseInt(attributes.getValue("total"));
            }
        });
        // The empty list made at construction is replaced by the one the listener fills.
        followers.users = User.appendArrayListener(element, depth + 1);
        return followers;
    }

    public int get_Start() { return start; }
    public int get_End() { return end; }
    public int get_Total() { return total; }
    public List<User> get_Users() { return users; }
}
