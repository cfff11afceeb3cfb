/*
 * Gives one user's review of a book: title, timestamp, rating, edited and spoiler flags, author id
 * and text. Each getter is answered by the inherited view for UserReview. A second constructor
 * accepts a json-simple object and re-parses its JSON text into org.json, the form the base class
 * takes. An object built that way has no key, ETag or last-modified value.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.ReviewText;
import com.amazon.kindle.grok.UserReview;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One review a user wrote of a book, read from its JSON (see JsonBackedResource).
 */
public class UserReviewImpl extends JsonBackedResource implements UserReview {
    public UserReviewImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /** Reads the review from the json-simple object it was handed over in (e.g. in fragment arguments). */
    public UserReviewImpl(org.json.simple.JSONObject json) {
        // Passes null for the key and both validators, because a handed-over object has none.
        super(toJson(json), null, null, null);
    }

    private static JSONObject toJson(org.json.simple.JSONObject json) {
        try {
            // The text round trip moves the data from json-simple to org.json. A null argument
            // gives an empty object, so a review is still built and its getters read an empty JSON
            // object.
            return json != null ? new JSONObject(json.toJSONString()) : new JSONObject();
        } catch (JSONException e) {
            // Unparsable text is rethrown unchecked as IllegalArgumentException. This lets the
            // constructor declare no checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String getTitle() {
        return view(UserReview.class).getTitle();
    }

    @Override
    public long getTimestamp() {
        return view(UserReview.class).getTimestamp();
    }

    @Override
    public long getRating() {
        return view(UserReview.class).getRating();
    }

    @Override
    public boolean isEdited() {
        return view(UserReview.class).isEdited();
    }

    @Override
    public boolean isSpoiler() {
        return view(UserReview.class).isSpoiler();
    }

    @Override
    public String getAuthorId() {
        return view(UserReview.class).getAuthorId();
    }

    @Override
    public ReviewText getReviewText() {
        return view(UserReview.class).getReviewText();
    }
}
