/*
 * Refills a question container in two chained stages. The first request asks for the question's
 * answers. onSuccess keeps the first answer and builds activity-stats requests keyed by activity
 * URI for the question and, if there is an answer, for that answer too, plus the answerer's
 * profile request. It packs these into ProfileAndActivitiesData and chains a batch task over the
 * same request objects. The batch task finds each response by those requests and writes stats and
 * profile into the container. When the first request fails, the container is only flagged as
 * missing data.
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
import com.amazon.kindle.restricted.webservices.grok.GetAnswersRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.ui.statecontainers.QuestionWithAnswerContainer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fallback that tries to refill a question container with its first answer, the answerer's
 * profile and the activity statistics.
 */
public abstract class QuestionWithAnswerRetryTask extends SingleTask<QuestionWithAnswerRetryTask.ProfileAndActivitiesData, Void> {

    /**
     * Shared by both stages; the batch stage reads the answer that onSuccess stored here.
     */
    private final QuestionWithAnswerContainer container;
    /**
     * May be null, in which case no viewer URI is set on any request.
     */
    private final String viewerProfileUri;

    public QuestionWithAnswerRetryTask(final QuestionWithAnswerContainer container, final String viewerProfileUri) {
        super(new GetAnswersRequest(container.getQuestion().getQuestionURI(), 1, null));

        this.container = container;
        this.viewerProfileUri = viewerProfileUri;
    }

    @Override
    public boolean handleException(Exception e) {
        // The flag set here is cleared only at the end of the batch stage.
        container.setMissingData(true);
        return false;
    }

    @Override
    public TaskChainResult<QuestionWithAnswerRetryTask.ProfileAndActivitiesData, Void> onSuccess(
                        KcaResponse response) {
        // Keyed by activity URI so the batch stage can find each request again from the
        // container's question and answer URIs; an answer with the question's URI would replace
        // the question's entry.
        final Map<String, GrokServiceRequest> getActivityStatsRequests
                = new HashMap<String, GrokServiceRequest>();

        Answers grokAnswers;
        GrokServiceRequest getActStatReq;
        GetProfileRequest getProfileRequest = null;
        List<Answer> answers;
        Answer retryAnswer;

        // The question's stats are requested whether or not an answer comes back.
        String actUri = container.getQuestion().getActivityURI();
        getActStatReq = new GetActivityStatsRequest(
                    GrokResourceUtils.parseIdFromURI(actUri));
        if (viewerProfileUri != null) {
            ((GetActivityStatsRequest) getActStatReq).setProfileURI(viewerProfileUri);
        }
        getActivityStatsRequests.put(actUri, getActStatReq);

        try {
            grokAnswers = (Answers) KcaRequestUtils.getGrokResourceFromResponse(response);
            answers = grokAnswers.parseAnswers();
        } catch (GrokResourceException grex) {
            throw new RuntimeException("Error getting Answers from response");
        }
        // A null or empty list leaves retryAnswer null, so only the question's stats are
        // requested.
        if (answers != null && !answers.isEmpty()) {
            retryAnswer = answers.get(0);
        } else {
            retryAnswer = null;
        }

        if (retryAnswer != null) {
            // Stored before the batch runs because the batch stage uses container.getAnswer() to
            // decide whether to read answer stats and the profile.
            container.setAnswer(retryAnswer);

            final String actionUri = retryAnswer.getActivityURI();
            getActStatReq = new GetActivityStatsRequest(
                        GrokResourceUtils.parseIdFromURI(actionUri));
            if (viewerProfileUri != null) {
                ((GetActivityStatsRequest) getActStatReq).setProfileURI(viewerProfileUri);
            }
            getActivityStatsRequests.put(actionUri, getActStatReq);

            final String getActivityProfileUri = retryAnswer.getAnswererProfileURI();
            // The cast expects the answerer profile URI to map to a GetProfileRequest.
            getProfileRequest =
                    (GetProfileRequest) GrokResourceUtils.getRequest(getActivityProfileUri, null);
            if (viewerProfileUri != null) {
                getProfileRequest.setViewerURI(viewerProfileUri);
            }
        }

        // Sized for every stats request plus one profile, for example 2 stats + 1 profile = 3 with
        // an answer, or just 1 without.
        final List<GrokServiceRequest> batchRequests = new ArrayList<GrokServiceRequest>(getActivityStatsRequests.size() + 1);
        if (getProfileRequest != null) {
            batchRequests.add(getProfileRequest);
        }
        batchRequests.addAll(getActivityStatsRequests.values());

        // The same request instances go into both the batch and the data, so the response map
        // lookups in the batch stage match.
        ProfileAndActivitiesData data =
            new ProfileAndActivitiesData(getProfileRequest, getActivityStatsRequests);

        return new TaskChainResult<QuestionWithAnswerRetryTask.ProfileAndActivitiesData, Void>(
                                data,
                                new ProfileAndActivitiesTask(batchRequests, data));
    }

    /**
     * Second stage: turns the batch responses into container updates.
     */
    private class ProfileAndActivitiesTask extends BatchTask<Void, Void> {

        private ProfileAndActivitiesData data;

        public ProfileAndActivitiesTask(Collection<GrokServiceRequest> requests,
                    ProfileAndActivitiesData data) {
            super(requests);
            this.data = data;
        }

        @Override
        public TaskChainResult<Void, Void> onResponse(
                Map<GrokServiceRequest, KcaResponse> responses, boolean partialData) {

            ActivityStats actStats;
            Profile answerer;

            final String questionUri = container.getQuestion().getActivityURI();
            try {
                // The request is looked up by the question's activity URI, the same key onSuccess
                // used.
                actStats = (ActivityStats) KcaRequestUtils.getGrokResourceFromResponses(responses,
                            data.getActivityStatsRequests.get(questionUri));
            } catch (GrokResourceException e) {
                throw new RuntimeException("Error getting question ActivityStatistics from response", e);
            }
            // Missing question stats become an empty stats object for that URI, so the container
            // is not given null.
            if (actStats == null) {
                actStats = new MutableActivityStatsImpl(questionUri);
            }
            container.setQuestionActivityStatistics(actStats);

            final Answer answerToSet = container.getAnswer();
            // With no answer, only the question's stats are set.
            if (answerToSet != null) {
                final String answerUri = answerToSet.getActivityURI();
                try {
                    actStats = (ActivityStats) KcaRequestUtils.getGrokResourceFromResponses(responses,
                            data.getActivityStatsRequests.get(answerUri));
                } catch (GrokResourceException e) {
                    throw new RuntimeException("Error getting answer ActivityStatistics from response", e);
                }
                // Missing answer stats likewise fall back to an empty stats object.
                if (actStats == null) {
                    actStats = new MutableActivityStatsImpl(answerUri);
                }
                container.setAnswerActivityStatistics(actStats);

                try {
                    answerer = (Profile) KcaRequestUtils.getGrokResourceFromResponses(responses,
                            data.getProfileRequest);
                } catch (GrokResourceException e) {
                    throw new RuntimeException("Error getting answerer Profile from response", e);
                }
                // No default is substituted for the profile, unlike the stats.
                container.setAnswerer(answerer);
            }

            // Cleared only after every setter has run.
            container.setMissingData(false);
            // Nothing further is chained after this stage.
            return new TaskChainResult<Void, Void>(null, (Void) null);
        }
    }

    /**
     * Simple container for passing data from the original request into the subsequent batch of
     * requests.
     */
    static public class ProfileAndActivitiesData {
        /**
         * Null when the first request returned no answer.
         */
        public final GrokServiceRequest getProfileRequest;
        /**
         * Holds one entry for the question and, if there was an answer, one for it.
         */
        public final Map<String, GrokServiceRequest> getActivityStatsRequests;

        public ProfileAndActivitiesData(final GrokServiceRequest getProfileRequest,
                    final Map<String, GrokServiceRequest> getActivityStatsRequests) {

            this.getProfileRequest = getProfileRequest;
            this.getActivityStatsRequests = getActivityStatsRequests;
        }
    }
}
