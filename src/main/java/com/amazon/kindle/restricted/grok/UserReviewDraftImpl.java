/*
 * Gives the UserReviewDraft answer: a saved draft review with its book and creator URIs, text,
 * rating, spoiler flag, draft URI and update time. Each getter asks the inherited view for
 * UserReviewDraft and returns that value unchanged. No field is derived or cached here. Instances
 * come from ready JSON with its key and validators, or from a request and its response.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.ebook.util.text.LString;
import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.UserReviewDraft;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.Date;
import org.json.JSONObject;

/**
 * The UserReviewDraft that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class UserReviewDraftImpl extends JsonBackedResource implements UserReviewDraft {
    public UserReviewDraftImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public UserReviewDraftImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Throws GrokResourceException when the response cannot be read as a draft.
        super(request, response);
    }

    @Override
    public ReviewText getReviewText() {
        return view(UserReviewDraft.class).getReviewText();
    }

    @Override
    public String getBookUri() {
        return view(UserReviewDraft.class).getBookUri();
    }

    @Override
    public String getCreatorUri() {
        return view(UserReviewDraft.class).getCreatorUri();
    }

    @Override
    public LString getText() {
        return view(UserReviewDraft.class).getText();
    }

    @Override
    public int getRating() {
        return view(UserReviewDraft.class).getRating();
    }

    @Override
    public Date getUpdatedAt() {
        // getUpdatedAt gives a Date and getLastUpdated gives a String. They are separate interface
        // members, both passed to the view, and neither is converted from the other in this class.
        return view(UserReviewDraft.class).getUpdatedAt();
    }

    @Override
    public String getDraftUri() {
        return view(UserReviewDraft.class).getDraftUri();
    }

    @Override
    public String getLastUpdated() {
        return view(UserReviewDraft.class).getLastUpdated();
    }

    @Override
    public boolean getContainsSpoilers() {
        return view(UserReviewDraft.class).getContainsSpoilers();
    }
}
