/*
 * Loads one page of message threads for a profile in three chained requests and hands the result
 * to subclasses. onSuccess reads the thread list and runs a batch of thread requests. That batch's
 * callback turns each returned thread into a request for its first message and a request for a
 * participant's profile, then runs those as a second batch. The two maps filled while building the
 * second batch link each message request to its thread and to its profile request. They are read
 * again when the second batch returns, so processSingleThreadResponses must run before the
 * container-building and error-reporting code. The final rows and the list's next page token go to
 * onThreadsLoaded, while an empty list goes to onEmptyThreads instead.
 */
package com.selvivo.kindle.requests;

import android.util.Log;

import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.Profile;
import com.amazon.kindle.grok.SingleMessage;
import com.amazon.kindle.grok.SingleThread;
import com.amazon.kindle.grok.platform.MessageThreads;
import com.amazon.kindle.restricted.webservices.grok.GetMessageRequest;
import com.amazon.kindle.restricted.webservices.grok.GetMessageThreadsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest;
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.DcmUtils;
import com.selvivo.kindle.ui.statecontainers.ThreadStateContainer;
import com.selvivo.kindle.utils.ArrayAndListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Used to fetch the threads. The response from this task is a
 * {@link MessageThreads}. This object contains a nextToken which allows for
 * pagination in the threads list. First, the threads are fetched. Then,
 * the single threads are fetched in a batch. After the single threads are
 * fetched, the first message of each thread and the profile of the first
 * participant other than the user are fetched.
 */
public abstract class ThreadsListTask extends SingleTask<MessageThreads, Void> {

    /**
     * Passed to skipCache on every thread request built in onSuccess; the later message and
     * profile requests don't get it.
     */
    private final boolean refreshMessagesLists;
    /**
     * Supplies the profile id used for the thread and message requests and for building the user's
     * own profile uri.
     */
    private final GetMessageThreadsRequest messageThreadsRequest;
    /**
     * Keyed by each first-message request in the order threads were listed, so containers come out
     * in list order; recreated on each onSuccess and filled by processSingleThreadResponses.
     */
    private Map<GetMessageRequest, SingleThread> requestToThreadMap;
    /**
     * Has the same keys as requestToThreadMap and maps each message request to the profile request
     * for the same thread; its keys and values split message responses from profile responses in
     * the shared result map.
     */
    private Map<GetMessageRequest, GetProfileRequest> threadToProfileRequestMap;
    private AnalyticsReporter analyticsReporter;

    public ThreadsListTask(AnalyticsReporter analyticsReporter, GetMessageThreadsRequest messageThreadsRequest,
            boolean refreshMessagesLists) {

        super(messageThreadsRequest);
        this.messageThreadsRequest = messageThreadsRequest;
        this.refreshMessagesLists = refreshMessagesLists;
        this.analyticsReporter = analyticsReporter;
    }

    @Override
    public BaseTask.TaskChainResult<MessageThreads, Void> onSuccess(KcaResponse response) {
        // The whole paged list, whose uris and next page token are used through the rest of the
        // chain.
        final MessageThreads totalMessageThreads = (MessageThreads) response.getGrokResource();

        // Only attempt the second fetch if there are threads:
        if (totalMessageThreads.getSize() == 0) {
            // Returning null after onEmptyThreads ends the chain, so onThreadsLoaded is not called
            // for an empty list.
            onEmptyThreads();
            return null;
        }

        // A failure is only reported here; processing carries on with whatever list was returned.
        if (!response.isSuccessful()) {
            reportException(Collections.singleton(response), "GetMessageThreadsException");
        }

        List<GetThreadRequest> singleThreadRequests = new ArrayList<>(totalMessageThreads.getSize());
        // Builds one thread request per listed uri, in list order; for example, three uris give
        // three requests whose ids are parsed from those uris.
        for (int i = 0; i < totalMessageThreads.getSize(); i++) {
            GetThreadRequest req = new GetThreadRequest(messageThreadsRequest.getProfileId(),
                    GrokResourceUtils.parseIdFromURI(totalMessageThreads.getURIAt(i)), null);
            req.skipCache(refreshMessagesLists);
            singleThreadRequests.add(req);
        }
        // Both maps are sized to the thread count, and each kept thread adds one entry to each.
        requestToThreadMap = new LinkedHashMap<>(singleThreadRequests.size());
        threadToProfileRequestMap = new HashMap<>(singleThreadRequests.size());

        // The first batch fetches every thread; its callback builds and returns the second batch,
        // so the whole chain hangs off this one result.
        return new BaseTask.TaskChainResult<>(new BatchTask<SingleThread, Void>(singleThreadRequests) {
            @Override
            public BaseTask.TaskChainResult<SingleThread, Void> onResponse(Map<GrokServiceRequest, KcaResponse> responses,
                                                                         boolean allSuccessful) {
                if (!allSuccessful) {
                    // reportException walks every response and reports only the failed ones under
                    // this metric name.
                    reportException(responses.values(), "GetThreadException");
                }
                // Also fills requestToThreadMap and threadToProfileRequestMap, which the next
                // callback depends on.
                final List<GrokServiceRequest> messageAndProfileRequests =
                        processSingleThreadResponses(singleThreadRequests, responses);
                // The second batch mixes message and profile requests, so its single response map
                // is split again through the two maps.
                return new BaseTask.TaskChainResult<>(new BatchTask<SingleMessage, Void>(messageAndProfileRequests) {
                    @Override
                    public BaseTask.TaskChainResult<SingleMessage, Void> onResponse(
                            Map<GrokServiceRequest, KcaResponse> responses, boolean allSuccessful) {
                        if (!allSuccessful) {
                            handleMessageAndProfileExceptions(responses);
                        }
                        final List<ThreadStateContainer> threadStateContainers =
                                createThreadStateContainers(responses);
                        // The page token comes from the first, list-level response, not from any
                        // thread.
                        onThreadsLoaded(totalMessageThreads.getNextPageToken(), threadStateContainers);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Reports the failed message requests and the failed profile requests
     * under separate metric names.
     */
    private void handleMessageAndProfileExceptions(Map<GrokServiceRequest, KcaResponse> responses) {
        List<KcaResponse> messages = new ArrayList<>();
        List<KcaResponse> profiles = new ArrayList<>();
        // The map's keys are the message requests and its values the profile requests, so each
        // loop collects one kind of response from the shared result map.
        for (GetMessageRequest getMessageRequest : threadToProfileRequestMap.keySet()) {
            messages.add(responses.get(getMessageRequest));
        }
        for (GetProfileRequest profileRequest : threadToProfileRequestMap.values()) {
            profiles.add(responses.get(profileRequest));
        }
        reportException(messages, "GetMessageException");
        reportException(profiles, "GetProfileMessageException");
    }

    private void reportException(Collection<KcaResponse> responses, String exceptionMetricName) {
        // Successful responses are skipped and an empty collection reports nothing; each failure
        // is reported with its own exception and the failure metric state.
        for (KcaResponse response : responses) {
            if (!response.isSuccessful()) {
                analyticsReporter.reportException(response.getException(), exceptionMetricName, DcmUtils.MetricState.FAILURE.getMetric());
            }
        }
    }

    /**
     * Reads the result from the get thread call, and instantiates new profile
     * request and message requests. Returns all the requests in a list to put
     * in a batch task.
     */
    private List<GrokServiceRequest> processSingleThreadResponses(
            List<GetThreadRequest> singleThreadRequests,
            Map<GrokServiceRequest, KcaResponse> responses) {
        // The capacity is twice the response count because every kept thread adds one message
        // request and one profile request.
        List<GrokServiceRequest> newRequests = new ArrayList<>(responses.size() * 2);
        // Iterates the request list rather than the response map so the listed order is kept.
        for (GetThreadRequest singleThreadRequest : singleThreadRequests) {
            // A thread that failed (no resource) or is gone (a NullResource) is skipped.
            Object resource = responses.get(singleThreadRequest).getGrokResource();
            if (!(resource instanceof SingleThread)) {
                continue;
            }
            SingleThread threadResponse = (SingleThread) resource;
            // Only the first entry of getMessageUris is used; its parsed id forms the message
            // request.
            GetMessageRequest getMessageRequest = new GetMessageRequest(messageThreadsRequest.getProfileId(),
                    GrokResourceUtils.parseIdFromURI(threadResponse.getMessageUris().get(0)));
            // The user's own profile uri, built from the list request's profile id; it is the same
            // for every thread.
            String userProfileUri = GrokResourceUtils.getProfileURI("goodreads",
                    messageThreadsRequest.getProfileId() );
            // Picks the participant uri by checking the participants against the user's uri with
            // findFirstMismatch.
            String profileUri = ArrayAndListUtils.findFirstMismatch(threadResponse.getParticipants(),
                    userProfileUri);
            GetProfileRequest getProfileRequest = new GetProfileRequest(profileUri);
            // Adds the message request and then the profile request, so the returned list holds
            // two requests per kept thread.
            newRequests.add(getMessageRequest );
            newRequests.add(getProfileRequest);

            // Both maps share the message request as their key, which createThreadStateContainers
            // relies on to rejoin the thread, message and profile.
            requestToThreadMap.put(getMessageRequest, threadResponse);
            threadToProfileRequestMap.put(getMessageRequest, getProfileRequest);
        }
        return newRequests;
    }

    /**
     * From the thread, message, and profile responses, returns a group of
     * thread state containers that represent threads.
     */
    private List<ThreadStateContainer> createThreadStateContainers(
                                                        Map<GrokServiceRequest, KcaResponse> responses) {
        List<ThreadStateContainer> stateContainers = new ArrayList<>(responses.size());
        // Walks threads in insertion order; threads skipped earlier have no entry and produce no
        // row.
        for (GetMessageRequest threadToMessageRequest : requestToThreadMap.keySet()) {
            KcaResponse getMessageResponse = responses.get(threadToMessageRequest);
            SingleMessage message = null;
            // A missing response leaves the message null; the same holds for the profile below.
            if (getMessageResponse != null) {
                message = (SingleMessage) getMessageResponse.getGrokResource();
            }

            SingleThread thread = requestToThreadMap.get(threadToMessageRequest);
            GetProfileRequest profileRequest =
                    threadToProfileRequestMap.get(threadToMessageRequest);
            KcaResponse profileResponse = responses.get(profileRequest);
            Profile profile = null;
            if (profileResponse != null) {
                profile = (Profile) profileResponse.getGrokResource();
            }

            // The constructor can reject a thread with IllegalArgumentException, in which case the
            // thread is logged and dropped. For example, five listed threads, one skipped as not a
            // SingleThread and one rejected here, give three containers.
            try {
                stateContainers.add(new ThreadStateContainer(thread, message, profile));
            } catch (IllegalArgumentException e) {
                Log.w("ThreadsListTask", "Cannot instantiate thread.");
            }
        }
        return stateContainers;
    }

    /**
     * Receives the next page token and the built rows once the second batch returns.
     */
    protected abstract void onThreadsLoaded(String nextPageToken, List<ThreadStateContainer> threads);
    
    // Called when there are no threads:
    protected abstract void onEmptyThreads();
}
