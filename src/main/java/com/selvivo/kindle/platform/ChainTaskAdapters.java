/*
 * Converts chained tasks into the TaskService's own task types and back. wrap chooses an adapter
 * by the task's runtime type. Each adapter takes the wrapped task's request or requests at
 * construction and forwards every callback to that task. toTaskResult turns each ChainResult the
 * task returns into a TaskResult. When a result names a next task, that task is wrapped too, so a
 * whole chain runs as adapters, and unwrap recovers the chained task from an adapter.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;

import grok.tasks.BatchRequest;
import grok.tasks.BookRequestTask;
import grok.tasks.CancelableTask;
import grok.tasks.ChainResponse;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.Map;
import java.util.Set;

/**
 * Runs the chained tasks (BookRequestTask, BatchRequest, whose answers are ChainResults) on a
 * TaskService as the RequestTask or RequestBatchTask they stand for, like KcaTaskAdapters does
 * for the com.selvivo.kca tasks.
 */
final class ChainTaskAdapters {

    private ChainTaskAdapters() {
    }

    /** The task a TaskService runs for a chained task. */
    static CancelableTask wrap(ChainResponse task) {
        // A null task yields null. Only a non-null task of neither adapted type reaches the
        // exception below.
        if (task == null) {
            return null;
        }
        if (task instanceof BookRequestTask) {
            return new BookRequestTaskAdapter((BookRequestTask) task);
        }
        if (task instanceof BatchRequest) {
            return new BatchRequestAdapter((BatchRequest) task);
        }
        // The message carries the rejected task's class name, so the unsupported subtype can be
        // identified.
        throw new IllegalArgumentException("Not a single or batch task: " + task.getClass().getName());
    }

    /** @return the chained task a TaskService task stands for, or null for a task of another form */
    static ChainResponse unwrap(CancelableTask task) {
        // instanceof is false for null, so a null task falls through to the null return like any
        // other unadapted task.
        if (task instanceof BookRequestTaskAdapter) {
            return ((BookRequestTaskAdapter) task).task;
        }
        if (task instanceof BatchRequestAdapter) {
            return ((BatchRequestAdapter) task).task;
        }
        return null;
    }

    /** The data to show, and the value for the chain or the next task to run. */
    static CancelableTask.TaskResult toTaskResult(ChainResponse.ChainResult result) {
        if (result == null) {
            return null;
        }
        // A next task takes precedence over the value: getValue is not read, and the task is
        // wrapped so the TaskService can run it next as one of its own tasks.
        if (result.getTask() != null) {
            return new CancelableTask.TaskResult(result.getData(), wrap(result.getTask()));
        }
        return new CancelableTask.TaskResult(result.getData(), result.getValue());
    }

    static final class BookRequestTaskAdapter extends RequestTask {
        final BookRequestTask task;

        BookRequestTaskAdapter(BookRequestTask task) {
            // The request and the return-response flag are taken from the wrapped task once, here.
            // The adapter does not ask for them again.
            super(task.getRequest(), task.isReturnResponse());
            this.task = task;
        }

        @Override
        public TaskResult onSuccess(GrokResponse response) {
            // Both forms take a GrokResponse, so the response passes unchanged and only the
            // returned ChainResult is converted.
            return toTaskResult(task.onSuccess(response));
        }

        @Override
        public Set<Integer> getAdditionalSuccessfulCodes() {
            return task.getAdditionalSuccessfulCodes();
        }

        @Override
        public void cancel() {
            task.cancel();
        }

        @Override
        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public boolean handleException(Exception e) {
            // Whether the exception counts as handled is decided entirely by the wrapped task.
            return task.handleException(e);
        }

        @Override
        public void doDisplayTaskData(Object data) {
            task.doDisplayTaskData(data);
        }

        @Override
        public void onChainSuccess(Object data) {
            task.onChainSuccess(data);
        }
    }

    static final class BatchRequestAdapter extends RequestBatchTask {
        final BatchRequest task;

        BatchRequestAdapter(BatchRequest task) {
            // The batch's request collection is handed to RequestBatchTask once, at construction.
            super(task.getRequests());
            this.task = task;
        }

        @Override
        public TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> requestsAndResponses, boolean successful) {
            // The map keyed by request and the success flag pass through as given; only the result
            // is converted.
            return toTaskResult(task.onResponse(requestsAndResponses, successful));
        }

        @Override
        public void cancel() {
            task.cancel();
        }

        @Override
        public boolean isCanceled() {
            return task.isCanceled();
        }

        @Override
        public boolean handleException(Exception e) {
            return task.handleException(e);
        }

        @Override
        public void doDisplayTaskData(Object data) {
            task.doDisplayTaskData(data);
        }

        @Override
        public void onChainSuccess(Object data) {
            task.onChainSuccess(data);
        }
    }
}
