/*
 * Loads a list of people from a social request, then fetches three things for each person: their
 * profile, their profile statistics and a one-entry friend list. It delivers them as display
 * containers, each with a relationship state. onSuccess reads the People resource, builds the
 * three requests per person and returns a chained batch task. That batch's onResponse assembles
 * the containers in People order and pairs them with the People object. onChainSuccess unpacks
 * that pair for the subclass's onSocialLoaded. The friend-list request is used only to detect,
 * from its status code, whether a person's social graph is private.
 */
package com.selvivo.kindle.requests;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.People;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.ProfileStats;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileStatisticsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.ui.statecontainers.SocialStateContainer;
import com.selvivo.kindle.ui.widgets.SocialState;

import logging.Logger;
import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class FriendsWithBookTask extends RequestTask {
    private static final Logger LOG = new Logger("GR.Task.FriendsWithBook");
    /**
     * Profile URI of the viewing user, copied onto every profile request built in onSuccess.
     */
    private final String currentProfileUri;

    public abstract void onSocialLoaded(List<SocialStateContainer> list, People people);

    public FriendsWithBookTask(GetSocialRequest getReadersRequest, String currentProfileUri) {
        super(getReadersRequest);
        this.currentProfileUri = currentProfileUri;
    }

    @Override
    public void onChainSuccess(Object result) {
        // Narrows the untyped chain result to the pair built in the batch's onResponse and
        // forwards it to the typed overload.
        onChainSuccess((Pair<List<SocialStateContainer>, People>) result);
    }

    public void onChainSuccess(
            Pair<List<SocialStateContainer>, People> result) {
        // The superclass handler runs before the subclass callback receives the list and the
        // People object.
        super.onChainSuccess(result);
        onSocialLoaded(result.first, result.second);
    }

    @Override
    public TaskResult onSuccess(GrokResponse grokResponse) {
        final People people = (People) grokResponse.getResource();
        final int size = people.getSize();

        // Insertion order keeps the result list in People order. A repeated URI overwrites its
        // earlier bundle, so it yields one container even though its requests are still sent
        // twice.
        final Map<String, RequestBundle> requestsByUri = new LinkedHashMap(size);
        final List<GrokServiceRequest> requests = new ArrayList(size * 2);

        for (int i = 0; i < size; i++) {
            String uri = people.getUriAt(i);

            final GetProfileRequest profileRequest = (GetProfileRequest) GrokResourceUtils.createRequest(uri, null);
            profileRequest.setCurrentProfileUri(currentProfileUri);
            final GetProfileStatisticsRequest statsRequest = (GetProfileStatisticsRequest) GrokResourceUtils.createRequest(GrokResourceUtils.getStatisticsUri(uri), null);
            // A friend-edge query limited to one entry. Its content is never read; isPrivate
            // inspects only its status code.
            GetSocialRequest socialRequest = new GetSocialRequest("goodreads", GrokResourceUtils.getIdFromUri(uri), "outEdges");
            socialRequest.setEdgeTypes(Collections.singletonList("friend"));
            socialRequest.setLimit(1);

            requests.add(profileRequest);
            requests.add(statsRequest);
            requests.add(socialRequest);

            requestsByUri.put(uri, new RequestBundle(profileRequest, statsRequest, socialRequest));
        }

        final List<GrokServiceRequest> finalRequests = requests;
        return new TaskResult(new RequestBatchTask(finalRequests) {
            @Override
            public TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> responsePerRequest, boolean cached) {
                List<SocialStateContainer> profiles = new ArrayList(size);

                for (String uri : requestsByUri.keySet()) {
                    Profile profile = (Profile) responsePerRequest.get(requestsByUri.get(uri).profileRequest).getResource();
                    ProfileStats profileStats = (ProfileStats) responsePerRequest.get(requestsByUri.get(uri).statsRequest).getResource();
                    GrokResponse socialResponse = responsePerRequest.get(requestsByUri.get(uri).socialRequest);
                    // The privacy flag comes from the friend-list response, while friend, request
                    // and following flags come from the original People resource.
                    SocialState socialState = getSocialState(isPrivate(socialResponse), people, uri);

                    // A person needs both profile and statistics. If either is missing, that
                    // person is logged and left out, so the list can be shorter than People.
                    if (profile != null && profileStats != null) {
                        profiles.add(new SocialStateContainer(profile, profileStats, socialState));
                    } else {
                        LOG.log(DataClassification.CONFIDENTIAL, true,
                                "Missing profile or profileStats for personUri: %s", uri);
                    }

                }
                // The pair built here has exactly the shape that onChainSuccess casts to.
                return new TaskResult(null, new Pair(profiles, people));
            }
        });
    }

    @VisibleForTesting
    protected boolean isPrivate(@Nullable GrokResponse socialResponse) {
        // A missing response counts as public, and only 401 or 403 marks the graph private. For
        // example, a 403 gives true, while a 200 or 404 gives false.
        return socialResponse == null
                ? false
                : socialResponse.getHttpStatusCode() == 403 || socialResponse.getHttpStatusCode() == 401;
    }

    @VisibleForTesting
    protected SocialState getSocialState(boolean isPrivate, People people, String uri) {
        // Private people get one of three states, checked as friend, then request sent, ignoring
        // following. Public people are checked as friend, then request sent and following, then
        // request sent only, then following only, else no relationship. Example: public, not a
        // friend, request sent, not following gives REQUEST_SENT_NOT_FOLLOWING_STATE.
        return isPrivate ? people.isFriend(uri)
                ? SocialState.PRIVATE_FRIENDS_STATE
                : people.isRequestSent(uri)
                ? SocialState.PRIVATE_REQUEST_SENT_STATE
                : SocialState.PRIVATE_NO_RELATIONSHIP_STATE : people.isFriend(uri) ? SocialState.FRIENDS_STATE : (people
                .isRequestSent(uri) && people.isFollowing(uri)) ? SocialState.REQUEST_SENT_FOLLOWING_STATE : (people.isRequestSent(uri)
                && !people.isFollowing(
                uri))
                ? SocialState.REQUEST_SENT_NOT_FOLLOWING_STATE : people.isFollowing(uri) ? SocialState.FOLLOWING_STATE : SocialState.NO_RELATIONSHIP_STATE;
    }

    static Logger getLog() {
        return LOG;
    }

    /**
     * Groups the three requests made for one person so their responses can be looked up together
     * by URI.
     */
    private class RequestBundle {
        GetProfileRequest profileRequest;
        GetProfileStatisticsRequest statsRequest;
        GetSocialRequest socialRequest;

        RequestBundle(
                GetProfileRequest profileRequest,
                GetProfileStatisticsRequest statsRequest,
                GetSocialRequest socialRequest) {

            this.profileRequest = profileRequest;
            this.statsRequest = statsRequest;
            this.socialRequest = socialRequest;
        }
    }
}
