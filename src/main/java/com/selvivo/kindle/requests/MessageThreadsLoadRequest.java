/*
 * Loads a user's message threads in three chained stages: the thread list, then each thread, then
 * each thread's first-listed message together with the other participant's profile. The result is
 * one list of ThreadStateContainer rows handed to onThreadsLoaded. onSuccess starts the chain by
 * returning a ThreadsProfileCallback; that callback and ThreadsLoadedCallback reach this class's
 * private helpers through the package-level static bridges. The two request maps are the state
 * shared across stages: onSuccess creates them, createThreadAndProfileRequests fills them, and
 * createThreadStates and reportThreadAndProfileFailures read them, so they can only be used after
 * those earlier stages have run.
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
import com.selvivo.kindle.analytics.AnalyticsConstants;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.statecontainers.ThreadStateContainer;
import app.common2.ListUtils;
import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.GrokResponse;
import grok.tasks.RequestTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class MessageThreadsLoadRequest extends RequestTask {

    /**
     * Passed to every per-thread request as its force-refresh flag.
     */
    private final boolean refreshMessagesLists;
    /**
     * Kept for its user id, which goes into each thread and message request and identifies the
     * user among a thread's participants.
     */
    private final GetMessageThreadsRequest messageThreadsRequest;
    private AnalyticsReporter analyticsReporter;
    /**
     * Links each message request to the thread it came from; a LinkedHashMap, so rows are later
     * built in the order the threads were listed.
     */
    private Map <GetMessageRequest, SingleThread> requestToThreadMap;
    /**
     * Links each message request to the profile request made for the same thread; both maps always
     * share the same keys.
     */
    private Map<GetMessageRequest, GetProfileRequest> threadToProfileRequestMap;

    public MessageThreadsLoadRequest(AnalyticsReporter analyticsReporter,
            GetMessageThreadsRequest messageThreadsRequest, boolean refreshMessagesLists) {
        super(messageThreadsRequest);
        this.messageThreadsRequest = messageThreadsRequest;
        this.refreshMessagesLists = refreshMessagesLists;
        this.analyticsReporter = analyticsReporter;
    }

    /**
     * Walks requestToThreadMap in insertion order and pairs each thread with its message and
     * profile results from threadsMap, which holds responses for both request kinds; a missing
     * response gives a null message or profile rather than dropping the row.
     */
    private List createThreadStates(Map threadsMap) {

        List threadContainers = new ArrayList(threadsMap.size());

        for (GetMessageRequest request : requestToThreadMap.keySet()) {

            GrokResponse response = (GrokResponse)threadsMap.get(request);
            SingleMessage lastMessage = (response == null) ? null :
                (SingleMessage)response.getResource();
            SingleThread thread = requestToThreadMap.get(request);
            GetProfileRequest profileRequest = this.
                threadToProfileRequestMap.get(request);
            GrokResponse profileResponse = (GrokResponse)threadsMap.get(profileRequest);
            Profile profile = (profileResponse == null) ? null :
                (Profile)profileResponse.getResource();

            // A thread the container rejects with IllegalArgumentException is logged and left out,
            // so the result can be shorter than the thread count.
            try {
                threadContainers.add(new ThreadStateContainer(thread, lastMessage, profile));
            } catch (IllegalArgumentException e) {
                Log.w("ThreadsListTask", "Cannot instantiate thread.");
            }
        }

        return threadContainers;
    }

    /**
     * Collects the message and profile responses for every thread, with null where none came back,
     * and logs each failed one under its own metric name.
     */
    private void reportThreadAndProfileFailures(Map responeMap) {
        List getMessageRequestsResponses = new ArrayList();
        List getProfileRequestsResponses = new ArrayList();
        for (GetMessageRequest request : threadToProfileRequestMap.keySet()) {
            getMessageRequestsResponses.add((GrokResponse)responeMap.get(request));
        }
        for (GetProfileRequest request : threadToProfileRequestMap.values()) {
            getProfileRequestsResponses.add((GrokResponse)responeMap.get(request));
        }
        reportFailedResponses(getMessageRequestsResponses, "GetMessageException");
        reportFailedResponses(getProfileRequestsResponses, "GetProfileMessageException");
    }

    /**
     * Builds two requests per thread, message first and then profile, and records both in the
     * shared maps so the last stage can match responses back to threads. For two threads the list
     * is [message1, profile1, message2, profile2].
     */
    private List createThreadAndProfileRequests(List threadsRequests, Map response) {

        List requests = new ArrayList(response.size() * 2);

        // create requests for each thread's message and the other participant's profile
        for (GetThreadRequest threadRequest : (List<GetThreadRequest>)threadsRequests) {
            GrokResponse threadResponse = (GrokResponse)response.get(threadRequest);
            // Assumes each thread request got a response; the thread's first message id is the one
            // fetched.
            SingleThread thread = (SingleThread)threadResponse.getResource();
            GetMessageRequest messageRequest =
                new GetMessageRequest(messageThreadsRequest.getUserId(),
                        GrokResourceUtils.parseResourceId(thread.getMessageIds().get(0)));
            // The user's own URI, passed so it is not the participant picked.
            String sourceId = GrokResourceUtils.createUri("goodreads", messageThreadsRequest.getUserId());
            String otherCypientId = ListUtils.firstOtherValue(thread.getParticipantUris(), sourceId);
            GetProfileRequest profileRequest = new GetProfileRequest(otherCypientId);
            requests.add(messageRequest);
            requests.add(profileRequest);

            requestToThreadMap.put(messageRequest, thread);
            threadToProfileRequestMap.put(messageRequest, profileRequest);
        }

        return requests;
    }

    /**
     * Null responses are skipped; only responses with a non-success status are logged, each with
     * the given method name and the failure metric.
     */
    private void reportFailedResponses(Collection responses, String methodName) {
        for (GrokResponse response : (Collection<GrokResponse>)responses) {
            if (response != null && !response.isSuccessStatus()) {
                this.analyticsReporter.logError(response.getError(), methodName,
                    AnalyticsConstants.MetricType.FAILURE.getMetric());
            }
        }
    }

    @Override
    public TaskResult onSuccess(GrokResponse response) {

        MessageThreads threads = (MessageThreads)response.getResource();

        // An empty list ends the chain here: onEmptyThreads runs, and the null result starts no
        // further task.
        if (threads.getSize() == 0) {
            onEmptyThreads();
            return null;
        } else {
            // A non-empty result with a non-success status is still processed after its failure is
            // logged.
            if (!response.isSuccessStatus()) {
                this.reportFailedResponses(Collections.singleton(response), "GetMessageThreadsException");
            }
        }

        List threadRequests = new ArrayList(threads.getSize());

        // One thread request per listed id, in list order, so later stages keep that order.
        for (int i = 0; i < threads.getSize(); i++) {
            GrokServiceRequest request = new GetThreadRequest(messageThreadsRequest.getUserId(),
                    GrokResourceUtils.parseResourceId(threads.getThreadId(i)),null);

            request.setForceRefresh(refreshMessagesLists);
            threadRequests.add(request);
        }

        // The maps are recreated on each load, before the next stage fills them.
        this.requestToThreadMap = new LinkedHashMap(threadRequests.size());
        this.threadToProfileRequestMap = new HashMap(threadRequests.size());

        // After finishing getting threads, create and run requests for getting their
        // last messages' content and profile's info
        return new TaskResult(new ThreadsProfileCallback(this, threadRequests, threadRequests, threads));
    }

    /**
     * Called instead of loading rows when the service returns no threads.
     */
    protected abstract void onEmptyThreads();

    /*
     * Builds an in-memory representation of threads
     */
    static List buildThreadStates(
            MessageThreadsLoadRequest messageThreadsLoadRequest, Map responseMap) {
        // These package-level bridges let the callbacks run this class's private helpers on a
        // given instance.
        return messageThreadsLoadRequest.createThreadStates(responseMap);
    }

    static void reportFailures(MessageThreadsLoadRequest messageThreadsLoadRequest,
            Map responseMap) {
        messageThreadsLoadRequest.reportThreadAndProfileFailures(responseMap);

    }

    static List createProfileRequests(MessageThreadsLoadRequest messageThreadsLoadRequest,
                List threadRequests, Map responseMap) {
        return messageThreadsLoadRequest.createThreadAndProfileRequests(threadRequests, responseMap);
    }

    static void reportFailedValues(MessageThreadsLoadRequest messageThreadsLoadRequest,
            Collection responses, String methodName) {
        messageThreadsLoadRequest.reportFailedResponses(responses, methodName);
    }

    /**
     * Receives the thread list's id and the built rows once the last stage finishes.
     */
    protected abstract void onThreadsLoaded(String listId, List<ThreadStateContainer> threadStates);

}
