/*
 * Holds the like count, liked flag and comment count for one activity as JSON. Setters and getters
 * act through a MutableActivityStats view over that JSON. getMutable hands out a separate instance
 * over a copy, so edits to it do not reach this instance's JSON object.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.MutableActivityStats;
import org.json.JSONObject;

/**
 * The MutableActivityStats that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class MutableActivityStatsImpl extends JsonBackedResource implements MutableActivityStats {
    public MutableActivityStatsImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /** The like and comment counts of the activity with the given URI, none yet. */
    public MutableActivityStatsImpl(String activityUri) {
        // Only activity_uri is set; counts and the liked flag are left absent, and a null
        // activityUri leaves the object empty.
        super(new JSONObject(), null, null, null);
        try {
            json.put("activity_uri", activityUri);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public void setLikeCount(int likeCount) {
        view(MutableActivityStats.class).setLikeCount(likeCount);
    }

    @Override
    public void setIsLiked(boolean liked) {
        view(MutableActivityStats.class).setIsLiked(liked);
    }

    @Override
    public boolean isLiked() {
        return view(MutableActivityStats.class).isLiked();
    }

    @Override
    public String getActivityURI() {
        return view(MutableActivityStats.class).getActivityURI();
    }

    @Override
    public int getLikeCount() {
        return view(MutableActivityStats.class).getLikeCount();
    }

    @Override
    public int getCommentCount() {
        return view(MutableActivityStats.class).getCommentCount();
    }

    public void setIsLiked(Boolean liked) {
        // Maps a null Boolean to false before calling the primitive overload; a call with a
        // boolean literal binds to that overload directly.
        setIsLiked(liked != null && liked);
    }

    @Override
    public GrokResource getMutable() {
        // Carries over key, ETag and last-modified; getLastModified prefers the JSON's
        // last_modified field over the stored header value.
        return new MutableActivityStatsImpl(copyJson(), getKey(), getETag(), getLastModified());
    }
}
