/*
 * Last stage of the thread load: after the message and profile requests finish, reports any
 * failures, builds the thread rows and delivers them with the thread list's id.
 */
package com.selvivo.kindle.requests;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import grok.tasks.CancelableTask.TaskResult;
import grok.tasks.RequestBatchTask;

class ThreadsLoadedCallback extends RequestBatchTask {

    final ThreadsProfileCallback profileCallback;

    ThreadsLoadedCallback(ThreadsProfileCallback profileCallback, Collection allRequests) {
        super(allRequests);

        this.profileCallback = profileCallback;
    }

    @Override
    public TaskResult onResponse(Map srcResponseMap, boolean allSuccessful) {
        // Failures are reported only when some request in the batch failed; rows are built either
        // way, with nulls for what failed.
        if (!allSuccessful) {
            MessageThreadsLoadRequest.reportFailures(profileCallback.loadRequest, srcResponseMap);
        }

        final List threadStates = MessageThreadsLoadRequest.buildThreadStates(
                profileCallback.loadRequest, srcResponseMap);

        profileCallback.loadRequest.onThreadsLoaded(profileCallback.threads.getId(), threadStates);

        return null;
    }
}
