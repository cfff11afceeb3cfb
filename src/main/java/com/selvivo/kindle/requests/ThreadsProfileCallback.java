/*
 * Middle stage of the thread load: receives each thread's response, logs failed ones, and asks the
 * load request for the message and profile requests that the following ThreadsLoadedCallback runs.
 */
package com.selvivo.kindle.requests;

import com.amazon.kindle.grok.platform.MessageThreads;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.RequestBatchTask;

class ThreadsProfileCallback extends RequestBatchTask {

    final MessageThreadsLoadRequest loadRequest;
    final MessageThreads threads;
    /**
     * Thread requests in list order, used to look up each thread's response.
     */
    final List requests;

    ThreadsProfileCallback(
            MessageThreadsLoadRequest loadRequest,
            Collection allRequests,
            List threadRequests,
            MessageThreads threads) {
        super(allRequests);

        this.loadRequest = loadRequest;
        this.requests = threadRequests;
        this.threads = threads;
    }

    @Override
    public TaskResult onResponse(Map threadsRespMap, boolean allSuccessful) {

        if (!allSuccessful) {
            MessageThreadsLoadRequest.reportFailedValues(
                    loadRequest, threadsRespMap.values(), "GetThreadException");
        }

        // This call also fills the load request's shared maps, which the next stage depends on.
        final List fullRequests = MessageThreadsLoadRequest.createProfileRequests(
                loadRequest, requests, threadsRespMap);

        return new TaskResult(new ThreadsLoadedCallback(this, fullRequests));
    }

}
