/*
 * Wraps an activity-feed entry as JSON and answers every Activity getter by building an Activity
 * view over that JSON on each call. It can only be built from an already parsed JSON object or as
 * an empty shell made on the device. There is no response constructor, so key and validators come
 * from the caller or are null. Paired spellings such as getObjectUri and getObjectURI each
 * delegate to the view's method of the same name.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Activity;
import java.util.Date;
import java.util.Map;
import org.json.JSONObject;

/**
 * The Activity that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class MutableActivityImpl extends JsonBackedResource implements Activity {
    public MutableActivityImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    /** An activity made on the device (e.g. an ad row of a feed), with no JSON yet. */
    public MutableActivityImpl() {
        // With no JSON the uri field is absent, so getURI returns null and equals and hashCode
        // fall back to the JSON text. Two fresh instances therefore compare equal, both being
        // "{}".
        super(new JSONObject(), null, null, null);
    }

    @Override
    public String getId() {
        return view(Activity.class).getId();
    }

    @Override
    public String getType() {
        return view(Activity.class).getType();
    }

    @Override
    public String getObjectUri() {
        return view(Activity.class).getObjectUri();
    }

    @Override
    public String getObjectURI() {
        return view(Activity.class).getObjectURI();
    }

    @Override
    public String getActorUri() {
        return view(Activity.class).getActorUri();
    }

    @Override
    public String getActorURI() {
        return view(Activity.class).getActorURI();
    }

    @Override
    public String getProductURI() {
        return view(Activity.class).getProductURI();
    }

    @Override
    public String getProductUri() {
        return view(Activity.class).getProductUri();
    }

    @Override
    public Date getTimestamp() {
        // Any conversion of the stored timestamp into a Date happens in the view; nothing here
        // parses it.
        return view(Activity.class).getTimestamp();
    }

    @Override
    public Activity getReferenceActivity() {
        return view(Activity.class).getReferenceActivity();
    }

    @Override
    public String getUserActivityId() {
        return view(Activity.class).getUserActivityId();
    }

    @Override
    public String getWorkUri() {
        return view(Activity.class).getWorkUri();
    }

    @Override
    public String getReferrerPageUrl() {
        return view(Activity.class).getReferrerPageUrl();
    }

    @Override
    public String[] getSupportingUris() {
        return view(Activity.class).getSupportingUris();
    }

    @Override
    public Map<String, String> getRenderObjectUris() {
        return view(Activity.class).getRenderObjectUris();
    }

    @Override
    public String getJSON() {
        // getJSON is answered by the view. It is separate from the base class's toJSONString,
        // which prints this object's json directly.
        return view(Activity.class).getJSON();
    }

    @Override
    public String getReviewId() {
        return view(Activity.class).getReviewId();
    }

    @Override
    public String getReviewUri() {
        return view(Activity.class).getReviewUri();
    }

    @Override
    public Map<String, String> getRenderObjects() {
        return view(Activity.class).getRenderObjects();
    }

    @Override
    public String[] getSupportingURIs() {
        return view(Activity.class).getSupportingURIs();
    }

    @Override
    public Activity getOriginatingActivity() {
        return view(Activity.class).getOriginatingActivity();
    }

    @Override
    public com.amazon.kindle.grok.GrokResource getContextObject() {
        // The context object's concrete type is decided by the view; this class adds no wrapping
        // of its own.
        return view(Activity.class).getContextObject();
    }
}
