/*
 * Gives the reviews one user wrote of one book, with the paging fields of that list. Paging
 * getters are forwarded to the inherited view for UserReviews. The review list is fetched from the
 * view the first time it is needed and then kept in a field, and getReviewCount counts that kept
 * list. load may be called early to fill the field, and a later call refetches it.
 */
package com.amazon.kindle.restricted.grok;

import com.amazon.kindle.grok.*;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.UserReview;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import java.util.List;
import org.json.JSONObject;

/**
 * The UserReviews that KCA answers, read from its JSON (see JsonBackedResource).
 */
public class UserReviewsImpl extends JsonBackedResource implements UserReviews {
    public UserReviewsImpl(JSONObject json, String key, String eTag, String lastModified) {
        super(json, key, eTag, lastModified);
    }

    public UserReviewsImpl(GrokServiceRequest request, GrokServiceResponse response) throws GrokResourceException {
        // Throws GrokResourceException when the response cannot be read as a review list.
        super(request, response);
    }

    @Override
    public int getSize() {
        return view(UserReviews.class).getSize();
    }

    @Override
    public int getTotalCount() {
        return view(UserReviews.class).getTotalCount();
    }

    @Override
    public String getNextPageToken() {
        return view(UserReviews.class).getNextPageToken();
    }

    @Override
    public String getURIAt(int i) {
        return view(UserReviews.class).getURIAt(i);
    }

    /**
     * Null until load runs. Once set, it is shared by getReviews and getReviewCount.
     */
    private List<UserReview> reviews;

    /** Reads the reviews from the JSON once; later reads use them. */
    public void load() {
        // Replaces any list loaded before, so calling load again refetches from the view.
        reviews = view(UserReviews.class).getReviews();
    }

    @Override
    public List<UserReview> getReviews() {
        // Fetches lazily on first use. If the view returns null, the field stays null and every
        // later call runs load again.
        if (reviews == null) {
            load();
        }
        return reviews;
    }

    /** @return how many reviews the user wrote of the book */
    public int getReviewCount() {
        List<UserReview> all = getReviews();
        // Counts the kept list, not getSize or getTotalCount, and gives 0 when there is no list.
        return all != null ? all.size() : 0;
    }
}
