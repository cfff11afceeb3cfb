/*
 * Loads one question, then in a second batched request fetches its book, the asker's profile, the
 * viewer's profile and the question's activity stats, and passes all five to the abstract
 * five-argument onSuccess. The question response arrives through the KcaResponse overload of
 * onSuccess, which builds the batch and runs it on the given kcaService. The batch callback then
 * unpacks each response by its request object. A missing response or empty resource throws an
 * unchecked exception instead of reaching onSuccess. The one exception is the asker, which is null
 * when the question has no asker URI.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.ActivityStats;
import com.amazon.kindle.grok.Book;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.Question;
import com.amazon.kindle.restricted.webservices.grok.GetActivityStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetQuestionRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.platform.LoadingKcaService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches metadata for a question (the book, the asker, the viewer and the
 * activity stats) and hands it to the abstract onSuccess.
 */
public abstract class QuestionWithMetadataTask extends KcaSingleTask  {
    private static final Log LOG = new Log("GR.Task.QuestionWithMetadata");

    /**
     * Runs the follow-up metadata batch; the question itself is fetched by the superclass request.
     */
    private final LoadingKcaService kcaService;
    /**
     * Set as the viewer on both profile requests and the stats request, and also fetched as a
     * profile itself.
     */
    private final String viewerProfileURI;
    
    public QuestionWithMetadataTask(final LoadingKcaService kcaService, 
                                    final GetQuestionRequest getQuestionRequest, 
                                    final String viewerProfileURI) {
        super(getQuestionRequest);
        this.kcaService = kcaService;
        this.viewerProfileURI = viewerProfileURI;
    }
    
    @Override
    public void onSuccess(KcaResponse response) {
        processGetQuestionResponse(response);
    }
    
    private void processGetQuestionResponse(final KcaResponse response) {
        // Without a question there is no metadata to fetch, so the task fails with an unchecked
        // exception.
        if (response.getGrokResource() == null || response.getGrokResource() instanceof NullResource) {
            throw new RuntimeException("Could not fetch question");
        }
        final Question question = (Question) response.getGrokResource();

        // Asynchronously fetch the metadata
        final List<GrokServiceRequest> requests = new ArrayList<GrokServiceRequest>(2);
        // The book id is parsed from the question's resource URI.
        final GetBookRequest bookRequest = new GetBookRequest(GrokResourceUtils.parseIdFromURI(question.getResourceURI()));
        requests.add(bookRequest);
        final GetProfileRequest askerProfileRequest;
        if (question.getAskerProfileURI() != null) {
            askerProfileRequest = (GetProfileRequest) GrokResourceUtils.getRequest(question.getAskerProfileURI(), null);
            askerProfileRequest.setViewerURI(viewerProfileURI);
            requests.add(askerProfileRequest);
        } else {
            // A null request makes getRequiredResourceFromResponse return null, so onSuccess
            // receives a null asker.
            askerProfileRequest = null;
        }
        
        final GetProfileRequest viewerProfileRequest = (GetProfileRequest) GrokResourceUtils.getRequest(viewerProfileURI, null);
        viewerProfileRequest.setViewerURI(viewerProfileURI);
        requests.add(viewerProfileRequest);
        
        final String activityUri = question.getActivityURI();
        final GetActivityStatsRequest getActivityRequest = new GetActivityStatsRequest(
                GrokResourceUtils.parseIdFromURI(activityUri));
        getActivityRequest.setProfileURI(viewerProfileURI);
        requests.add(getActivityRequest);
        
        // The callback captures the request objects so it can find each response in the map by the
        // same instance.
        kcaService.execute(new KcaBatchTask(requests) {
            @Override
            public void onResponse(Map<GrokServiceRequest, KcaResponse> requestResponseMap, boolean isOnline) {
                processGetMetadataResponse(question, bookRequest, askerProfileRequest, viewerProfileRequest, getActivityRequest, 
                        requestResponseMap, isOnline);
            }
        });
    }

    
    private void processGetMetadataResponse(final Question question,
            final GetBookRequest bookRequest, final GetProfileRequest askerProfileRequest,
            final GetProfileRequest viewerProfileRequest, final GetActivityStatsRequest getActivityRequest,
            final Map<GrokServiceRequest, KcaResponse> requestResponseMap, final boolean isOnline) {

        final Book book = getRequiredResourceFromResponse(bookRequest, requestResponseMap);
        final Profile asker = getRequiredResourceFromResponse(
                askerProfileRequest, requestResponseMap);
        final Profile viewer = getRequiredResourceFromResponse(
                viewerProfileRequest, requestResponseMap);
        final ActivityStats activityStats = getRequiredResourceFromResponse(
                getActivityRequest, requestResponseMap);
        
        onSuccess(question, book, asker, viewer, activityStats);
    }

    /**
     * Returns null only for a null request; a missing response, or a null or NullResource
     * resource, throws. The cast to T is unchecked, so a resource of the wrong type surfaces as a
     * ClassCastException at the caller's assignment.
     */
    private <T> T getRequiredResourceFromResponse(final GrokServiceRequest request,
            final Map<GrokServiceRequest, KcaResponse> responseMap) {
        
        if (request == null) {
            return null;
        }
        final KcaResponse response = responseMap.get(request);
        if (response == null) {
            throw new RuntimeException("No response for request" + request);
        }
        final GrokResource grokResource = response.getGrokResource();
        if (grokResource == null || grokResource instanceof NullResource) {
            throw new RuntimeException("Could not fetch grok resource from response: " + response);
        }

        @SuppressWarnings("unchecked")
        final T resource = (T) grokResource;
        return resource;
    }
    
    /**
     * Receives the question and its metadata; asker may be null, while book, viewer and stats are
     * always non-null here.
     */
    protected abstract void onSuccess(Question question, Book book,
            Profile asker, Profile viewer, ActivityStats stats);
    
}
