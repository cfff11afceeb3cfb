/*
 * Collects the users who liked something, along with start, end and total paging numbers, from a
 * voters/users element. appendSingletonListener reads the three numbers from attributes on the
 * opening users tag and hands the same element to User.appendArrayListener for the list.
 * Everything fills during parsing, after the method returns.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class Likers {

    private int _Start ;
    private int _End;
    private int _Total;
    /**
     * Starts empty; appendSingletonListener replaces it with the list the array listener fills.
     */
    private List<User> _Users = new ArrayList<User>();

    public int get_Start() {
        return _Start;
    }

    public void set_Start(int start) {
        this._Start = start;
    }

    public int get_End() {
        return _End;
    }

    public void set_End(int end) {
        this._End = end;
    }

    public int get_Total() {
        return _Total;
    }

    public void set_Total(int total) {
        this._Total = total;
    }

    public List<User> get_Users() {
        return _Users;
    }

    public void set_Users(List<User> users) {
        this._Users = users;
    }

    public static Likers appendSingletonListener(Element parentElement, int depth) {
        final Likers likers = new Likers();
        // parentElement must contain voters, which in turn contains users.
        Element usersElement = parentElement.getChild("voters").getChild("users");

        usersElement.setStartElementListener(new StartElementListener() {

            @Override
            public void start(Attributes attributes) {
                // Fires on the opening users tag; each attribute is required, since a missing one
                // passes null to Integer.parseInt and throws NumberFormatException.
                likers.set_Start(Integer.parseInt(attributes.getValue("start")));
                likers.set_End(Integer.parseInt(attributes.getValue("end")));
                likers.set_Total(Integer.parseInt(attributes.getValue("total")));
            }
            
        });

        // Passes depth + 2 to the user list listener, which is attached to the same users element
        // as the attribute listener.
        likers.set_Users(User.appendArrayListener(usersElement, depth + 2));

        return likers;
    }

}
