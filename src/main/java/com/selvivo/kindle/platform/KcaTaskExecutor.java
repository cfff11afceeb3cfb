/*
 * Runs each grok.tasks request or batch by building an anonymous KCA task around it and handing
 * that task to the KcaService. The KCA task takes its request data from the grok task. It answers
 * every cancel, exception and additional-code query by asking the grok task. KcaResponses are
 * converted to GrokResponses before being passed on, so results flow back into the grok task while
 * the pipeline does the work.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;

import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.util.Map;
import java.util.Set;

/**
 * Runs the tasks of a TaskService (grok.tasks form) on the KCA pipeline (a KcaService, as
 * KcaServiceModule builds it): each task goes to the pipeline as the KcaSingleTask or KcaBatchTask
 * it stands for, and the pipeline's KcaResponses come back as GrokResponses.
 */
public class KcaTaskExecutor implements TaskExecutor {
    private final KcaService kcaService;

    public KcaTaskExecutor(KcaService kcaService) {
        this.kcaService = kcaService;
    }

    @Override
    public void execute(final SingleRequestTask requestTask) {
        // The request is read once, when the KCA task is built.
        KcaSingleTask task = new KcaSingleTask(requestTask.getRequest()) {
            @Override
            public void onSuccess(KcaResponse response) {
                // The response is wrapped as a PipelineResponse, so KcaTaskAdapters.toKcaResponse
                // can later recover the original KcaResponse.
                requestTask.onSuccess(KcaTaskAdapters.toGrokResponse(response));
            }

            @Override
            public Set<Integer> getAdditionalSuccessfulCodes() {
                return requestTask.getAdditionalSuccessfulCodes();
            }

            @Override
            public void cancel() {
                requestTask.cancel();
            }

            @Override
            public boolean isCanceled() {
                return requestTask.isCanceled();
            }

            @Override
            public boolean handleException(Exception e) {
                return requestTask.handleException(e);
            }
        };
        // The id is copied before the task is handed to the service, so the KCA task carries the
        // same id as the grok task it stands for.
        task.setId(requestTask.getId());
        kcaService.execute(task);
    }

    @Override
    public void execute(final RequestBatch batchTask) {
        KcaBatchTask task = new KcaBatchTask() {
            @Override
            public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
                // The requests are read from the grok batch on each call, not captured once.
                return batchTask.getRequestsToPerform();
            }

            @Override
            public Map<Integer, GrokServiceRequest> getRequestsDebug() {
                return batchTask.getRequestsDebug();
            }

            @Override
            public void handleResponses(Map<Integer, KcaResponse> responses) {
                // Each integer-keyed response is converted, and the keys are kept as given.
                batchTask.handleResponses(KcaTaskAdapters.toGrokResponses(responses));
            }

            @Override
            public void onResponse(Map<GrokServiceRequest, KcaResponse> requestsAndResponses, boolean successful) {
                batchTask.onResponse(KcaTaskAdapters.toGrokResponses(requestsAndResponses), successful);
            }

            @Override
            public void cancel() {
                batchTask.cancel();
            }

            @Override
            public boolean isCanceled() {
                return batchTask.isCanceled();
            }

            @Override
            public boolean handleException(Exception e) {
                return batchTask.handleException(e);
            }
        };
        // As with single tasks, the id is set before execution is requested.
        task.setId(batchTask.getId());
        kcaService.execute(task);
    }
}
