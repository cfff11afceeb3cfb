/*
 * Represents a user's library entry for a book as JSON. The entry is read from a response or a
 * given object, or assembled on the device from a book URI, star rating and shelf name. Every
 * getter and the shelf setter go through a LibraryBook view built on that same JSON object.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.LibraryBook;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import org.json.JSONObject;

/**
 * The LibraryBook that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class LibraryBookImpl extends JsonBackedResource implements LibraryBook {
    public LibraryBookImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public LibraryBookImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        super(request, response);
    }

    /** A library book to write: the book, the viewer's star rating and the shelf it goes on. */
    public LibraryBookImpl(String bookUri, int starRating, String shelfName) {
        // Starts with no key or validators, and this constructor never sets uri. getURI is
        // therefore null, so equals and hashCode compare the JSON text.
        super(new JSONObject(), null, null, null);
        try {
            // A null bookUri or shelfName leaves that key absent rather than storing a JSON null,
            // since org.json's put removes a key given a null value.
            json.put("book_uri", bookUri);
            json.put("star_rating", starRating);
            json.put("shelf_name", shelfName);
        } catch (org.json.JSONException e) {
            // org.json declares JSONException on put; wrapping it keeps this constructor free of
            // checked exceptions.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public int getStarRating() {
        return view(LibraryBook.class).getStarRating();
    }

    @Override
    public String getShelfName() {
        return view(LibraryBook.class).getShelfName();
    }

    @Override
    public void setShelfName(String shelfName) {
        // Writes through a view built on this object's json reference; no copy is taken here
        // before the call.
        view(LibraryBook.class).setShelfName(shelfName);
    }

    @Override
    public String getBookURI() {
        return view(LibraryBook.class).getBookURI();
    }

    @Override
    public String getBookUri() {
        return view(LibraryBook.class).getBookUri();
    }
}
