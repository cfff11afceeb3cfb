/*
 * Loads a page of answers, plus one optional highlighted answer, then chains a second batch that
 * fetches each answer's activity statistics and answerer profile. The first batch's onResponse
 * wraps every answer in an AnswerContainer, placing the highlighted answer first. It collects one
 * stats request per distinct activity URI and one profile request per distinct answerer URI. The
 * containers, page token and both request maps travel in a ProfilesAndActivitiesData, which is the
 * result of this step and is also handed to ProfilesAndActivitiesTask. That task fills the same
 * containers in place and returns them with the token.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.Answers;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAnswerRequest;
import com.amazon.kindle.restricted.webservices.grok.GetAnswersRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.statecontainers.AnswerContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AnswersWithMetadataTask extends
                                             BatchTask<AnswersWithMetadataTask.ProfilesAndActivitiesData,
                                                       AnswersWithMetadataTask.AnswersWithMetadataTaskResult> {

    private final GetAnswersRequest getAnswersRequest;
    /**
     * May be null, in which case only the answers request is sent.
     */
    private final GetAnswerRequest getHighlightedAnswerRequest;

    private final String viewerProfileURI;
    /**
     * Any answer in the page with this URI is left out, so the highlighted answer does not appear
     * twice.
     */
    private final String highlightedAnswerURI;

    public AnswersWithMetadataTask(final GetAnswersRequest getAnswersRequest,
                                   final GetAnswerRequest getHighlightedAnswerRequest,
                                   final String viewerProfileURI,
                                   final String highlightedAnswerURI) {
        super(buildRequests(getAnswersRequest, getHighlightedAnswerRequest));
        this.viewerProfileURI = viewerProfileURI;
        this.highlightedAnswerURI = highlightedAnswerURI;
        this.getAnswersRequest = getAnswersRequest;
        this.getHighlightedAnswerRequest = getHighlightedAnswerRequest;
    }

    /**
     * Yields one or two requests: the answers request, then the highlighted answer request only
     * when it is non-null.
     */
    private static Collection<GrokServiceRequest> buildRequests(final GetAnswersRequest getAnswersRequest, final GetAnswerRequest getHighlightedAnswerRequest) {
        final Collection<GrokServiceRequest> res = new ArrayList<GrokServiceRequest>();
        res.add(getAnswersRequest);
        if (getHighlightedAnswerRequest != null) {
            res.add(getHighlightedAnswerRequest);
        }
        return res;
    }

    @Override
    public final TaskChainResult<ProfilesAndActivitiesData, AnswersWithMetadataTaskResult> onResponse(final Map<GrokServiceRequest, KcaResponse> responses,
                                                                                                      final boolean isOffline) {
        // Both maps are keyed by URI, so answers that share an answerer share one request. For
        // example, three answers from two answerers give two profile requests and up to three
        // stats requests.
        final Map<String, GrokServiceRequest> getProfileRequests = new HashMap<String, GrokServiceRequest>();
        final Map<String, GrokServiceRequest> getActivityStatsRequests = new HashMap<String, GrokServiceRequest>();
        Answers answers;
        final List<AnswerContainer> answerList = new ArrayList<AnswerContainer>();
        try {
            // Handled before the page so its container is first in answerList; a null resource
            // adds nothing.
            if (getHighlightedAnswerRequest != null) {
                final Answer answer = (Answer) KcaRequestUtils.getGrokResourceFromResponses(responses,
                                                                                   getHighlightedAnswerRequest);
                if (answer != null) {
                    processAnswer(answer, answerList, getProfileRequests, getActivityStatsRequests);
                }
            }
            answers = (Answers) KcaRequestUtils.getGrokResourceFromResponses(responses, getAnswersRequest);

        } catch (final GrokResourceException e) {
            throw new RuntimeException("Error getting Answers from response", e);
        }
        List<Answer> answerListNoUri = new ArrayList<Answer>();
        try {
            // A null Answers resource leaves the parsed list empty, and nextPageToken below
            // becomes null.
            if (answers != null) {
                answerListNoUri = answers.parseAnswers();
            }
        } catch (final GrokResourceException e) {
            throw new RuntimeException("Error parsing answers from response", e);
        }
        for (final Answer answer: answerListNoUri) {
            // The URI match applies whether or not the highlighted answer itself was loaded.
            if (highlightedAnswerURI == null || !highlightedAnswerURI.equals(answer.getURI())) {
                processAnswer(answer, answerList, getProfileRequests, getActivityStatsRequests);
            }
        }
        // With no answers there is nothing to fetch, so no second batch is chained; the same data
        // object, with a null token and null maps, fills both slots of the result.
        if (answerList.isEmpty()) {
            final ProfilesAndActivitiesData result = new ProfilesAndActivitiesData(answerList, null, null, null);
            return new TaskChainResult<ProfilesAndActivitiesData, AnswersWithMetadataTaskResult>(result, result);
        }
        final ProfilesAndActivitiesData result =
                        new ProfilesAndActivitiesData(answerList, answers != null ? answers.getNextPageToken() : null, getProfileRequests, getActivityStatsRequests);

        // Sized to the total request count; the stats requests come first, then the profiles.
        final List<GrokServiceRequest> allRequests = new ArrayList<GrokServiceRequest>(getProfileRequests.size() + getActivityStatsRequests.size());
        allRequests.addAll(getActivityStatsRequests.values());
        allRequests.addAll(getProfileRequests.values());

        // The chained task receives the same result object, so its containers are the ones it
        // fills.
        return new TaskChainResult<ProfilesAndActivitiesData, AnswersWithMetadataTaskResult>(
                                                                                            result,
                                                                                            new ProfilesAndActivitiesTask(
                                                                                                                          allRequests,
                                                                                                                          result));
    }

    /**
     * Appends a container for the answer and registers stats and profile requests for it unless
     * ones already exist for the same URIs.
     */
    private void processAnswer(final Answer answer,
                               final List<AnswerContainer> answerList,
                               final Map<String, GrokServiceRequest> getProfileRequests,
                               final Map<String, GrokServiceRequest> getActivityStatsRequests) {
        final AnswerContainer answerContainer = new AnswerContainer(answer);
        // A spoiler is shown unhidden only when the viewer is the answer's author; otherwise the
        // container's own default is kept.
        if (answer.getContainsSpoiler()
            && viewerProfileURI != null
            && viewerProfileURI.equals(answer.getAnswererProfileURI())) {
            answerContainer.setAnswerSpoilerHidden(false);
        }
        answerList.add(answerContainer);
        final String actURI = answer.getActivityURI();
        if (!getActivityStatsRequests.containsKey(actURI)) {
            final GetActivityStatsRequest activityReq = new GetActivityStatsRequest(GrokResourceUtils.parseIdFromURI(actURI));
            if (viewerProfileURI != null) {
                activityReq.setProfileURI(viewerProfileURI);
            }
            getActivityStatsRequests.put(actURI, activityReq);
        }
        final String profileURI = answer.getAnswererProfileURI();

        if (!getProfileRequests.containsKey(profileURI)) {
            // Cast as in the retry task; the viewer URI is set even when null.
            final GetProfileRequest getProfileRequest = (GetProfileRequest) GrokResourceUtils.getRequest(profileURI, null);
            getProfileRequest.setViewerURI(viewerProfileURI);
            getProfileRequests.put(profileURI, getProfileRequest);
        }
    }

    /**
     * An inner class, created per page, that runs the second batch over the requests gathered in
     * onResponse.
     */
    private class ProfilesAndActivitiesTask extends
                                           BatchTask<AnswersWithMetadataTaskResult,
                                                     AnswersWithMetadataTaskResult> {

        private ProfilesAndActivitiesData data;

        public ProfilesAndActivitiesTask(final Collection<GrokServiceRequest> requestsToPerform,
                                         final ProfilesAndActivitiesData data) {
            super(requestsToPerform);
            this.data = data;
        }

        @Override
        public TaskChainResult<AnswersWithMetadataTaskResult, AnswersWithMetadataTaskResult> onResponse(final Map<GrokServiceRequest, KcaResponse> responses,
                                                                                                        final boolean isOffline) {

            // Each container looks up its requests through the maps by URI, so containers sharing
            // an answerer read the same profile response.
            for (final AnswerContainer answerContainer: data.containers) {
                final Answer answer = answerContainer.getAnswer();
                final String activityURI = answer.getActivityURI();
                ActivityStats answerActivityStatistics;
                try {
                    answerActivityStatistics =
                                    (ActivityStats) KcaRequestUtils.getGrokResourceFromResponses(responses,
                                                                                                 data.getActivityStatsRequests.get(activityURI));
                } catch (final Exception e) {
                    continue;
                }
                // Same empty-stats default as the retry task.
                if (answerActivityStatistics == null) {
                    answerActivityStatistics = new MutableActivityStatsImpl(activityURI);
                }
                answerContainer.setAnswerActivityStatistics(answerActivityStatistics);

                final String answererProfileURI = answer.getAnswererProfileURI();
                final Profile answerer;
                try {
                    answerer =
                                    (Profile) KcaRequestUtils.getGrokResourceFromResponses(responses,
                                                                                           data.getProfileRequests.get(answererProfileURI));
                } catch (final Exception e) {
                    // The statistics were already set, so a profile failure leaves a container
                    // with stats but no answerer, and missing-data is not cleared.
                    continue;
                }
                answerContainer.setAnswerer(answerer);
                answerContainer.setMissingData(false);
            }

            // Carries the same container list and page token; the request maps are dropped.
            final AnswersWithMetadataTaskResult result = new AnswersWithMetadataTaskResult(data.containers, data.nextPageToken);
            return new TaskChainResult<AnswersWithMetadataTask.AnswersWithMetadataTaskResult, AnswersWithMetadataTask.AnswersWithMetadataTaskResult>(result, result);

        }
    }

    /**
     * Extends the result type, so the first step's result can be read like a final result; both
     * maps are null when the page was empty.
     */
    static class ProfilesAndActivitiesData extends AnswersWithMetadataTaskResult {

        public final Map<String, GrokServiceRequest> getProfileRequests;
        public final Map<String, GrokServiceRequest> getActivityStatsRequests;

        public ProfilesAndActivitiesData(final List<AnswerContainer> containers,
                                         final String nextPageToken,
                                         final Map<String, GrokServiceRequest> getProfileRequests,
                                         final Map<String, GrokServiceRequest> getActivityStatsRequests) {
            super(containers, nextPageToken);
            this.getProfileRequests = getProfileRequests;
            this.getActivityStatsRequests = getActivityStatsRequests;
        }
    }

    /**
     * The constructor keeps the given list reference as is, so changes made to the containers
     * after construction are visible through it.
     */
    public static class AnswersWithMetadataTaskResult {

        public final List<AnswerContainer> containers;
        public final String nextPageToken;

        public AnswersWithMetadataTaskResult(final List<AnswerContainer> containers,
                                             final String nextPageToken) {
            this.containers = containers;
            this.nextPageToken = nextPageToken;
        }

    }
}
