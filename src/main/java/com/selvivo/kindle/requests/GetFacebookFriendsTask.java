/*
 * Turns a Facebook-friends response into a list of friends that the current user can still send a
 * friend request to, by chaining three rounds of service calls. onSuccess reads the friend URIs
 * and builds one relationship request per friend from currentProfileUri, then wraps them in a
 * BatchTask. That batch's callback keeps only friends whose relationship carries none of the
 * excluded types and batches a profile request for each. The last callback turns the profiles into
 * FacebookFriend objects. Subclasses learn the outcome through onFriendsLoaded, onEmptyResponse or
 * onError.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.FacebookFriends;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.Relationship;
import com.amazon.kindle.restricted.webservices.grok.GetFacebookFriends;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetRelationshipRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.android.facebook.FacebookFriend;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Get profile uris of friends that are already using the grokapi. For each of these friends, check if the
 * current user and the friend has already sent/accepted a friend request and won't return a result if the
 * current user has already interacted with the friend.
 */
public abstract class GetFacebookFriendsTask extends SingleTask<FacebookFriends, List<FacebookFriend>> {

    /**
     * Source URI for every relationship request; it is set once in the constructor and read only
     * when the friend list arrives.
     */
    private String currentProfileUri;

    protected GetFacebookFriendsTask(GetFacebookFriends getFacebookFriends, String currentProfileUri) {
        super(getFacebookFriends);
        this.currentProfileUri = currentProfileUri;
    }

    @Override
    public TaskChainResult<FacebookFriends, List<FacebookFriend>> onSuccess(KcaResponse response) {
        // A null resource and a zero-size list are treated alike: the subclass hears
        // onEmptyResponse and null is returned, so no relationship batch is built.
        FacebookFriends friends = response.<FacebookFriends>getGrokResource();
        if (friends == null || friends.getSize() == 0) {
            onEmptyResponse();
            return null;
        }

        // The list is final because both the batch and its callback use it: the callback looks up
        // each response with the same request object that was sent.
        final List<GetRelationshipRequest> relationshipRequests = constructRelationshipRequests(friends);

        BatchTask<FacebookFriends, List<FacebookFriend>> relationshipRequestTask
                = new BatchTask<FacebookFriends, List<FacebookFriend>>(relationshipRequests) {
            @Override
            public TaskChainResult<FacebookFriends, List<FacebookFriend>> onResponse(
                    Map<GrokServiceRequest, KcaResponse> relationshipResponses, boolean isSuccess) {
                final List<GetProfileRequest> getProfileRequests =
                        getValidProfileRequests(relationshipRequests, relationshipResponses);
                // If every friend is already a friend or top friend, or already has a sent pending
                // request, nothing is left to fetch, so the chain stops with onEmptyResponse
                // instead of building an empty profile batch.
                if (getProfileRequests.isEmpty()) {
                    onEmptyResponse();
                    return null;
                }

                // getProfileRequests is captured so the final callback can read the profile
                // responses in the same order, and with the same request objects, as the requests
                // sent.
                BatchTask<FacebookFriends, List<FacebookFriend>> profileRequestTask
                        = new BatchTask<FacebookFriends, List<FacebookFriend>>(getProfileRequests) {
                    @Override
                    public TaskChainResult<FacebookFriends, List<FacebookFriend>> onResponse(
                            Map<GrokServiceRequest, KcaResponse> profileResponses, boolean isSuccess) {
                        // onFriendsLoaded can receive an empty list here when no profile response
                        // had a profile with a display name; onEmptyResponse is not called in that
                        // case.
                        onFriendsLoaded(getFacebookFriends(getProfileRequests, profileResponses));
                        return null;
                    }
                };
                return new TaskChainResult<>(profileRequestTask);
            }
        };

        // The relationship batch is handed back in the chain result, and its callback hands back
        // the profile batch the same way, giving the order friends, relationships, profiles.
        return new TaskChainResult<>(relationshipRequestTask);
    }

    @Override
    public boolean handleException(Exception e) {
        // Every exception passed here is reported through onError, and true is returned for all of
        // them.
        onError();
        return true;
    }

    /**
     * Get the profile requests that corresponded to the relationship requests that were valid.
     */
    private List<GetProfileRequest> getValidProfileRequests(List<GetRelationshipRequest> relationshipRequests,
                                                            Map<GrokServiceRequest, KcaResponse> responses) {
        List<GetProfileRequest> getProfileRequests = new ArrayList<>();
        // Walks the request list rather than the map, so kept friends stay in the order of the
        // original friend list. The friend URI is recovered from each request's target. A null
        // relationship or a null type set drops that friend.
        for (GetRelationshipRequest request : relationshipRequests) {
            KcaResponse response = responses.get(request);
            Relationship relationship = response.getGrokResource();
            if (relationship != null
                    && relationship.getRelationshipTypes() != null
                    && isValidRelationship(relationship.getRelationshipTypes())) {
                getProfileRequests.add(new GetProfileRequest(request.getTargetUri()));
            }
        }

        return getProfileRequests;
    }

    private List<FacebookFriend> getFacebookFriends(List<GetProfileRequest> getProfileRequests,
                                                    Map<GrokServiceRequest, KcaResponse> profileResponses) {
        List<FacebookFriend> facebookFriends = new ArrayList<>();
        // The order follows getProfileRequests. The shown name comes from the display-name
        // object's getDisplay, and the URI and image URL are passed on as given.
        for (GetProfileRequest request : getProfileRequests) {
            KcaResponse response = profileResponses.get(request);
            // A friend whose profile or display name is missing is skipped.
            Profile profile = response != null ? response.<Profile>getGrokResource() : null;
            if (profile == null || profile.getDisplayName() == null) {
                continue;
            }
            facebookFriends.add(FacebookFriend.create(profile.getURI(), profile.getDisplayName().getDisplay(),
                    profile.getImageURL()));
        }

        return facebookFriends;
    }

    /**
     * Valid only when none of the three excluded type strings is present: an empty set passes,
     * while a set holding "friend" fails. A null set also fails, repeating the caller's own null
     * check.
     */
    private boolean isValidRelationship(Set<String> relationships) {
        return relationships != null
                && !relationships.contains("friend")
                && !relationships.contains("topFriend")
                && !relationships.contains("sentPendingRequest");
    }

    private List<GetRelationshipRequest> constructRelationshipRequests(FacebookFriends friends) {
        List<GetRelationshipRequest> relationshipRequests = new ArrayList<>();
        // One request per index from 0 to getSize()-1, each going from currentProfileUri to that
        // friend's URI, so three friends give three requests in list order.
        for (int i = 0; i < friends.getSize(); i ++) {
            relationshipRequests.add(new GetRelationshipRequest(currentProfileUri, friends.getURIAt(i)));
        }
        return relationshipRequests;
    }

    /**
     * Friends have been successfully loaded.
     */
    protected abstract void onFriendsLoaded(List<FacebookFriend> friends);

    /**
     * No higher level exception occurred but the request chain yielded no results.
     */
    protected abstract void onEmptyResponse();

    /**
     * Low level exception occurred that has not been handled yet.
     */
    protected abstract void onError();
}
