/*
 * Reads every event element nested in an events element into a list, reusing one Event as scratch.
 * The field parsers fill it while an event is read, and at each end tag a copy is added and the
 * scratch cleared. The list is returned at once and fills only when the parser runs afterwards.
 */
package com.selvivo.android.schema;

import android.sax.Element;
import android.sax.EndElementListener;

import com.selvivo.android.api.xml.ParserUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A book event (a reading, a signing): what, where and when.
 */
public class Event {

    private String id;
    private String title;
    private String description;
    private String link;
    private String venue;
    private String address;
    private String city;
    private Date startAt;
    private Date endAt;

    public Event copy() {
        Event copy = new Event();
        copy.id = id;
        copy.title = title;
        copy.description = description;
        copy.link = link;
        copy.venue = venue;
        copy.address = address;
        copy.city = city;
        // The copy and the original refer to the same Date objects; clear() only sets the scratch
        // fields to null, so the copies keep theirs.
        copy.startAt = startAt;
        copy.endAt = endAt;
        return copy;
    }

    /**
     * Resets every field, so a value missing from the next event element stays null instead of
     * carrying over from the previous event.
     */
    public void clear() {
        id = null;
        title = null;
        description = null;
        link = null;
        venue = null;
        address = null;
        city = null;
        startAt = null;
        endAt = null;
    }

    /** Every event element under parent's events element, each a copy taken at its end tag. */
    public static List<Event> appendArrayListener(Element parent, int depth) {
        final List<Event> events = new ArrayList<Event>();
        final Event event = new Event();
        // Only event elements directly inside an events child of parent match; an event placed
        // anywhere else under parent is not seen.
        Element element = parent.getChild("events").getChild("event");
        element.setEndElementListener(new EndElementListener() {
            @Override
            public void end() {
                // Copy before clear, or the list would hold emptied events.
                events.add(event.copy());
                event.clear();
            }
        });
        ParserUtils.appendParsers(element, event, "event",
                new ParserUtils.ParseField("id", true),
                new ParserUtils.ParseField("title", false),
                new ParserUtils.ParseField("description", false),
                new ParserUtils.ParseField("link", false),
                new ParserUtils.ParseField("venue", false),
                new ParserUtils.ParseField("address", false),
                new ParserUtils.ParseField("city", false),
                new ParserUtils.ParseField("start_at", false),
                new ParserUtils.ParseField("end_at", false));
        return events;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getLink() { return link; }
    public String getVenue() { return venue; }
    public String getAddress() { return address; }
    public String getCity() { return city; }
    public Date getStartAt() { return startAt; }
    public Date getEndAt() { return endAt; }
}
