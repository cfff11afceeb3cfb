/*
 * Translates tasks and responses between the com.selvivo.kca types and the grok.tasks types, in
 * both directions. Responses cross through toGrokResponse and toKcaResponse. PipelineResponse
 * carries the original KcaResponse, so a round trip gives back that same object. Tasks cross
 * through wrap, which picks SingleTaskAdapter or BatchTaskAdapter, and unwrap, which returns the
 * kca task. Each adapter converts incoming GrokResponses to KcaResponses before calling the kca
 * task. It then converts the TaskChainResult through toTaskResult, wrapping any next task so the
 * chain keeps running on the TaskService.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.BaseTask;
import com.selvivo.kca.BatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.SingleTask;

import grok.tasks.CancelableTask;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatchTask;
import grok.tasks.RequestTask;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Joins the two forms of the task framework: the com.selvivo.kca tasks (SingleTask, BatchTask,
 * KcaResponse) run through the grok.tasks TaskService (RequestTask, RequestBatchTask, GrokResponse)
 * as tasks of that form, and the answers of the KCA pipeline travel as GrokResponses that keep
 * the KcaResponse they came from.
 */
final class KcaTaskAdapters {

    private KcaTaskAdapters() {
    }

    /** A GrokResponse made from a KcaResponse of the pipeline; it keeps that response. A cached one is successful, as GrokResponse(resource) is. */
    static final class PipelineResponse extends GrokResponse {
        final KcaResponse kcaResponse;

        PipelineResponse(KcaResponse r) {
            // Success is processed-or-cached. For example, a cached response whose isProcessed is
            // false still gives a successful GrokResponse.
            super(r.getGrokResource(), r.isProcessed() || r.isFromCache(), r.getHttpStatusCode(), r.getHttpStatusString(),
                    r.getHttpHeaders(), null, r.isFromCache(), r.getException(), r.getHttpBody());
            this.kcaResponse = r;
        }
    }

    static GrokResponse toGrokResponse(KcaResponse r) {
        return r == null ? null : new PipelineResponse(r);
    }

    static KcaResponse toKcaResponse(GrokResponse r) {
        if (r == null) {
            return null;
        }
        // A PipelineResponse hands back the KcaResponse it was built from. A response that went
        // out through toGrokResponse therefore returns as the same object, with no fields rebuilt.
        if (r instanceof PipelineResponse) {
            return ((PipelineResponse) r).kcaResponse;
        }
        // A cached response becomes a KcaResponse built from the resource alone. Its status,
        // message, headers and error are not passed on.
        if (r.isFromCache()) {
            return new KcaResponse(r.getResource());
        }
        // Otherwise each field is passed across individually, and the success flag is taken from
        // isSuccessful.
        return new KcaResponse(r.getResource(), r.getHttpStatusCode(), r.getMessage(), r.getHeaders(), null,
                r.isSuccessful(), r.getError());
    }

    static <K> Map<K, GrokResponse> toGrokResponses(Map<K, KcaResponse> responses) {
        // Keys are kept, and each value is converted, with a null value staying null. The input
        // map must not be null, since size() is called on it. The result is a new HashMap, so the
        // input's iteration order is not kept.
        Map<K, GrokResponse> out = new HashMap<>(responses.size());
        for (Map.Entry<K, KcaResponse> e : responses.entrySet()) {
            out.put(e.getKey(), toGrokResponse(e.getValue()));
        }
        return out;
    }

    static <K> Map<K, KcaResponse> toKcaResponses(Map<K, GrokResponse> responses) {
        Map<K, KcaResponse> out = new HashMap<>(responses.size());
        for (Map.Entry<K, GrokResponse> e : responses.entrySet()) {
            out.put(e.getKey(), toKcaResponse(e.getValue()));
        }
        return out;
    }

    /** The task of the other form that a TaskService runs for a kca task. */
    static CancelableTask wrap(BaseTask task) {
        // A null task yields null rather than an exception.
        if (task == null) {
            return null;
        }
        if (task instanceof SingleTask) {
            return new SingleTaskAdapter((SingleTask) task);
        }
        if (task instanceof BatchTask) {
            return new BatchTaskAdapter((BatchTask) task);
        }
        // Any other BaseTask subtype is rejected, with its class name in the message.
        throw new IllegalArgumentException("Not a single or batch task: " + task.getClass().getName());
    }

    /** @return the kca task a TaskService task stands for, or null for a task of the grok form */
    static BaseTask unwrap(CancelableTask task) {
        if (task instanceof SingleTaskAdapter) {
            return ((SingleTaskAdapter) task).task;
        }
        if (task instanceof BatchTaskAdapter) {
            return ((BatchTaskAdapter) task).task;
        }
        return null;
    }

    /** The data to show, and the value for the chain or the next task to run. */
    static CancelableTask.TaskResult toTaskResult(BaseTask.TaskChainResult result) {
        if (result == null) {
            return null;
        }
        // A next task wins over chain data: it is wrapped so the TaskService runs it next, and
        // getChainData is not read.
        if (result.getNextTask() != null) {
            return new CancelableTask.TaskResult(result.getTaskData(), wrap(result.getNextTask()));
        }
        return new CancelableTask.TaskResult(result.getTaskData(), result.getChainData());
    }

    static final class SingleTaskAdapter extends RequestTask {
        final SingleTask task;

        SingleTaskAdapter(SingleTask task) {
            super(task.getRequest(), task.isReturnResponse());
            this.task = task;
        }

        @Override
        public TaskResult onSuccess(GrokResponse response) {
            // The incoming GrokResponse is converted back first. A response that began as a
            // KcaResponse reaches the kca task as that original object.
            return toTaskResult(task.onSuccess(toKcaResponse(response)));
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

    static final class BatchTaskAdapter extends RequestBatchTask {
        final BatchTask task;

        BatchTaskAdapter(BatchTask task) {
            // No requests go to the super constructor. The requests come from getRequestsToPerform
            // below, which asks the kca task on each call.
            this.task = task;
        }

        @Override
        public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
            return task.getRequestsToPerform();
        }

        @Override
        public Map<Integer, GrokServiceRequest> getRequestsDebug() {
            return task.getRequestsDebug();
        }

        @Override
        public TaskResult handleResponses(Map<Integer, GrokResponse> responses) {
            // Each integer-keyed response is converted before the kca task sees it, and the task's
            // result is converted back into a TaskResult.
            return toTaskResult(task.handleResponses(toKcaResponses(responses)));
        }

        @Override
        public TaskResult onResponse(Map<GrokServiceRequest, GrokResponse> requestsAndResponses, boolean successful) {
            // The map keyed by request is converted in the same way, and the success flag passes
            // through unchanged.
            return toTaskResult(task.onResponse(toKcaResponses(requestsAndResponses), successful));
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
