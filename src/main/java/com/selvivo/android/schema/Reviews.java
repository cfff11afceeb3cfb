/*
 * Collects one page of reviews under a list element whose name the caller gives. A start listener
 * reads the page counters. One scratch Review gets the common review listeners, and at each review
 * end tag a copy is appended and then the scratch is cleared; copying first keeps the cleared
 * state out of the list. parseInt is shared by the other page classes for their attributes.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.StartElementListener;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * One page of reviews: the start, end and total attributes of the list element and its reviews.
 */
public class Reviews {

    private int start;
    private int end;
    private int total;
    private List<Review> reviews = new ArrayList<Review>();

    public Reviews copy() {
        Reviews copy = new Reviews();
        copy.start = start;
        copy.end = end;
        copy.total = total;
        // A new list holding the same Review objects.
        copy.reviews = new ArrayList<Review>(reviews);
        return copy;
    }

    public void clear() {
        start = 0;
        end = 0;
        total = 0;
        reviews.clear();
    }

    public static Reviews appendSingletonListener(Element parent, String elementName, int depth) {
        final Reviews reviews = new Reviews();
        Element listElement = parent.getChild(elementName);
        listElement.setStartElementListener(new StartElementListener() {
            @Override
            public void start(Attributes attributes) {
                reviews.start = parseInt(attributes.getValue("start"));
                reviews.end = parseInt(attributes.getValue("end"));
                reviews.total = parseInt(attributes.getValue("total"));
            }
        });
        final Review review = new Review();
        Element reviewElement = listElement.getChild("review");
        reviewElement.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                reviews.reviews.add(review.copy());
                review.clear();
            }
        });
        // This sets the scratch review's book and user, which its clear() needs before the first
        // review ends.
        Review.appendCommonListeners(reviewElement, review, "review", depth + 1);
        return reviews;
    }

    static int parseInt(String value) {
        try {
            // Null or non-numeric text gives 0, and surrounding spaces are trimmed: " 20 " gives
            // 20, while "abc" and "3000000000" (beyond int range) both give 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int get_Start() { return start; }
    public int get_End() { return end; }
    public int get_Total() { return total; }
    public List<Review> get_Reviews() { return reviews; }
}
