/*
 * Fetches the activity statistics and the answerer's profile for one answer already held in an
 * AnswerContainer, as a single two-request batch, and writes both back into that container. The
 * constructor builds the two requests with the static helpers, passes them to BatchTask, then
 * reads them back from the batch to keep as fields. onResponse uses those fields to pick each
 * resource out of the response map. A successful response clears the container's missing-data
 * flag, and handleException sets it.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Answer;
import com.amazon.kindle.grok.GrokResourceException;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.restricted.grok.MutableActivityStatsImpl;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kindle.ui.statecontainers.AnswerContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AnswersWithMetadataRetryTask extends
                BatchTask<Void, Void> {

    private final GetActivityStatsRequest getAnswerActivityStatsRequest;
    private final GetProfileRequest getAnswererProfileRequest;
    private final AnswerContainer container;

    /**
     * Builds the stats request from the id parsed out of the answer's activity URI; the viewer's
     * profile URI is attached only when it is non-null.
     */
    public static GetActivityStatsRequest getAnswerActivityStatsRequest(final Answer answer,
                                                                        final String viewerProfileURI) {
        final String activityURI = answer.getActivityURI();
        final GetActivityStatsRequest request = new GetActivityStatsRequest(GrokResourceUtils.parseIdFromURI(activityURI));
        if (viewerProfileURI != null) {
            request.setProfileURI(viewerProfileURI);
        }
        return request;
    }

    /**
     * The request comes from GrokResourceUtils.getRequest on the answerer's profile URI and is
     * cast, so a URI that maps to another request type fails with ClassCastException; the viewer
     * URI is set even when it is null.
     */
    public static GetProfileRequest getAnswererProfileRequest(final Answer answer,
                                                              final String viewerProfileURI) {
        final GetProfileRequest request =
                        (GetProfileRequest) GrokResourceUtils.getRequest(answer.getAnswererProfileURI(), null);
        request.setViewerURI(viewerProfileURI);
        return request;
    }

    public AnswersWithMetadataRetryTask(final AnswerContainer container,
                                        final String viewerProfileURI) {
        super(getAnswerActivityStatsRequest(container.getAnswer(), viewerProfileURI), getAnswererProfileRequest(container.getAnswer(), viewerProfileURI));
        this.container = container;

        // The batch does not keep the order of its requests, so pick each one by type.
        final List<GrokServiceRequest> requestsToPerform = new ArrayList<GrokServiceRequest>(getRequestsToPerform().values());
        // The batch must hold exactly these two requests: index 1 is read unconditionally, and
        // whichever one is not the stats request is cast to GetProfileRequest.
        if (requestsToPerform.get(0) instanceof GetActivityStatsRequest) {
            this.getAnswerActivityStatsRequest = (GetActivityStatsRequest) requestsToPerform.get(0);
            this.getAnswererProfileRequest = (GetProfileRequest) requestsToPerform.get(1);
        } else {
            this.getAnswerActivityStatsRequest = (GetActivityStatsRequest) requestsToPerform.get(1);
            this.getAnswererProfileRequest = (GetProfileRequest) requestsToPerform.get(0);
        }
    }

    @Override
    public final TaskChainResult<Void, Void> onResponse(final Map<GrokServiceRequest, KcaResponse> responses,
                                                        final boolean isOffline) {
        final String activityURI = container.getAnswer().getActivityURI();

        ActivityStats answerActivityStatistics;
        try {
            answerActivityStatistics =
                    (ActivityStats) KcaRequestUtils.getGrokResourceFromResponses(responses, getAnswerActivityStatsRequest);
        } catch (final GrokResourceException e) {
            throw new RuntimeException("Error getting answer ActivityStats from response", e);
        }
        // A missing stats resource is replaced by an empty MutableActivityStatsImpl for the same
        // activity URI, so the container always gets non-null statistics; the profile below has no
        // such default.
        if (answerActivityStatistics == null) {
            answerActivityStatistics = new MutableActivityStatsImpl(activityURI);
        }
        container.setAnswerActivityStatistics(answerActivityStatistics);

        Profile answerer;
        try {
            answerer = (Profile) KcaRequestUtils.getGrokResourceFromResponses(responses, getAnswererProfileRequest);
        } catch (final GrokResourceException e) {
            throw new RuntimeException("Error getting answerer Profile from response", e);
        }
        container.setAnswerer(answerer);
        container.setMissingData(false);
        // Returns null rather than a TaskChainResult.
        return null;
    }

    @Override
    public boolean handleException(Exception e) {
        // Marks the container as still missing data, then returns false.
        container.setMissingData(true);
        return false;
    }

}
