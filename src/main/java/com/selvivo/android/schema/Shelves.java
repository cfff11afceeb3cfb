/*
 * Collects one page of a user's shelves. A start listener on the shelves element turns start, end
 * and total into ints through Reviews.parseInt, 0 when missing or malformed. The shelf list is the
 * one UserShelf.appendArrayListener fills with a copy per user_shelf element.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One page of a user's shelves, with the start, end and total attributes of the shelves element.
 */
public class Shelves {

    private int start;
    private int end;
    private int total;
    private List<UserShelf> userShelves = new ArrayList<UserShelf>();

    public static Shelves appendSingletonListener(Element parent, int depth) {
        final Shelves shelves = new Shelves();
        Element element = parent.getChild("shelves");
        element.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                shelves.start = Reviews.parseInt(attributes.getValue("start"));
                shelves.end = Reviews.parseInt(attributes.getValue("end"));
                shelves.total = Reviews.parseInt(attributes.getValue("total"));
            }
        });
        // Replaces the list made at construction, so get_UserShelves returns the list being
        // filled.
        shelves.userShelves = UserShelf.appendArrayListener(element, depth + 1);
        return shelves;
    }

    public int get_Start() { return start; }
    public int get_End() { return end; }
    public int get_Total() { return total; }
    public List<UserShelf> get_UserShelves() { return userShelves; }
}
