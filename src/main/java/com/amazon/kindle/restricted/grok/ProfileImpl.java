/*
 * Represents a user or author profile as JSON, read from a KCA response or an existing object.
 * Each getter builds a Profile view over the shared JSON and returns its answer. Paired spellings
 * like getImageURL and getImageUrl, or getJSON and getJson, each defer to the view's method of
 * that name. isFriendRequestPending adds its own check on top of the view. getMutable, asMutable
 * and toMutable all return what the view's getMutable gives.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.Author;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;

/**
 * The Profile that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class ProfileImpl extends JsonBackedResource implements Profile {
    public ProfileImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public ProfileImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Parses the response body, failing with GrokResourceException for a blank or malformed
        // body. A non-null request fixes the cache key; otherwise getKey derives it from the uri
        // field.
        super(request, response);
    }

    @Override
    public LString getDisplayName() {
        return view(Profile.class).getDisplayName();
    }

    @Override
    public LString getFirstName() {
        return view(Profile.class).getFirstName();
    }

    @Override
    public String getImageURL() {
        return view(Profile.class).getImageURL();
    }

    @Override
    public String getImageUrl() {
        return view(Profile.class).getImageUrl();
    }

    @Override
    public String getProfileImageUrl() {
        return view(Profile.class).getProfileImageUrl();
    }

    @Override
    public String getId() {
        return view(Profile.class).getId();
    }

    @Override
    public String getUserId() {
        return view(Profile.class).getUserId();
    }

    @Override
    public String getType() {
        return view(Profile.class).getType();
    }

    @Override
    public LString getDescription() {
        return view(Profile.class).getDescription();
    }

    @Override
    public String getWebUrl() {
        return view(Profile.class).getWebUrl();
    }

    @Override
    public String getAuthorUri() {
        return view(Profile.class).getAuthorUri();
    }

    @Override
    public String getProfileUri() {
        return view(Profile.class).getProfileUri();
    }

    @Override
    public String getLegacyUri() {
        return view(Profile.class).getLegacyUri();
    }

    @Override
    public Set<String> getRelationshipValues() {
        // Set contents come from the view; isFriendRequestPending relies on this set to see
        // requests recorded on the device.
        return view(Profile.class).getRelationshipValues();
    }

    @Override
    public Set<String> getRelationshipTypes() {
        return view(Profile.class).getRelationshipTypes();
    }

    @Override
    public Set<String> getRelationship() {
        return view(Profile.class).getRelationship();
    }

    @Override
    public boolean isFriend() {
        return view(Profile.class).isFriend();
    }

    /**
     * True when the view reports a pending request; only otherwise is the relationship set
     * checked. For example, relationship values {"sentPendingRequest"} give true even if the view
     * says false.
     */
    @Override
    public boolean isFriendRequestPending() {
        // a friend request sent from this app marks the profile's relationship values (ContactsAdapter)
        return view(Profile.class).isFriendRequestPending() || getRelationshipValues().contains("sentPendingRequest");
    }

    @Override
    public boolean isPendingFriend() {
        // Answered by the view alone, without the relationship-value check that
        // isFriendRequestPending adds.
        return view(Profile.class).isPendingFriend();
    }

    @Override
    public boolean isPrivate() {
        return view(Profile.class).isPrivate();
    }

    @Override
    public boolean isHidden() {
        return view(Profile.class).isHidden();
    }

    @Override
    public List<String> getSocialNetworks() {
        return view(Profile.class).getSocialNetworks();
    }

    @Override
    public String getJSON() {
        return view(Profile.class).getJSON();
    }

    @Override
    public String getJson() {
        return view(Profile.class).getJson();
    }

    @Override
    public String getProfileUrl() {
        return view(Profile.class).getProfileUrl();
    }

    @Override
    public GrokResource getMutable() {
        // Unlike the sibling classes that copy the JSON themselves, this defers to the view, so
        // what is returned, and whether it shares this JSON, is up to the view.
        return view(Profile.class).getMutable();
    }

    @Override
    public GrokResource asMutable() {
        // asMutable and toMutable both route through getMutable, so changing getMutable changes
        // all three.
        return getMutable();
    }

    @Override
    public GrokResource toMutable() {
        return getMutable();
    }
}
