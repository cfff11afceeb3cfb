/*
 * Sits in front of another KcaService and answers requests from the MockServer singleton when it
 * has a response for them, forwarding everything else. A single task is either fully mocked or
 * fully delegated. A batch task is split, so only unmocked requests go to the delegate, and the
 * mocked responses are merged back when the batch completes.
 */
package com.selvivo.kindle.platform;

import android.util.SparseArray;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.debug.MockServer;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;

import java.util.Iterator;
import java.util.Map;

/**
 * KcaService implementation to automatically call KcaTasks with a
 * mocked response when responses are configured in MockServer.
 */
public class MockingKcaService implements KcaService {
    private static final Log LOG = new Log("GR.Kca.Mocking");

    private final KcaService delegateService;

    public MockingKcaService(KcaService delegateService) {
        this.delegateService = delegateService;
        // The mock server is started when this service is built, before any request can be looked
        // up.
        MockServer.INSTANCE.start();
    }

    @Override
    public void execute(KcaSingleTask kcaTask) {
        KcaResponse mockResponse = MockServer.INSTANCE.getResponse(kcaTask.getRequest());
        if (mockResponse != null) {
            LOG.v(DataClassification.NONE, false, "Using mock response for request \"" + kcaTask.getRequest().getClass().getSimpleName() + "\"");
            // The mocked response is delivered directly on the calling thread, and the delegate is
            // never called.
            kcaTask.onSuccess(mockResponse);
        } else {
            delegateService.execute(kcaTask);
        }
    }

    @Override
    public void execute(KcaBatchTask kcaTask) {
        KcaBatchTask taskToExecute = kcaTask;
        if (MockServer.INSTANCE.hasMocks()) {
            // Optimize for the common case in which there are no mocks

            // Split mocked and non-mocked requests
            final SparseArray<GrokServiceRequest> requestsToMock = new SparseArray<>();
            // Mocked entries are removed through the iterator, avoiding
            // ConcurrentModificationException. The split relies on getRequestsToPerform returning
            // the task's own mutable map, so the delegate then sees only the unmocked requests.
            Iterator<Map.Entry<Integer, GrokServiceRequest>> entryIterator = taskToExecute.getRequestsToPerform().entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<Integer, GrokServiceRequest> requestEntry = entryIterator.next();
                KcaResponse mockResponse = MockServer.INSTANCE.getResponse(requestEntry.getValue());
                if (mockResponse != null) {
                    LOG.v(DataClassification.NONE, false, "Using mock response for request " + requestEntry.getValue().getClass().getSimpleName() + " in batch request.");
                    requestsToMock.put(requestEntry.getKey(), requestEntry.getValue());
                    entryIterator.remove();
                }
            }

            // If there are requests that we need to use mocks for, pass responses from the mock server
            if (requestsToMock.size() > 0) {
                // Wrapping happens only when something was mocked. For example, with requests {0:
                // A, 1: B} and B mocked, the delegate sends A, and handleResponses receives {0:
                // rA}, adds key 1 with B's mock response, then passes the map on.
                taskToExecute = new DelegateKcaBatchTask(taskToExecute) {
                    @Override
                    public void handleResponses(Map<Integer, KcaResponse> responses) {
                        for (int i = 0; i < requestsToMock.size(); ++i) {
                            // The mock response is looked up again at delivery time rather than
                            // reusing the one found while splitting.
                            responses.put(requestsToMock.keyAt(i), MockServer.INSTANCE.getResponse(requestsToMock.valueAt(i)));
                        }
                        super.handleResponses(responses);
                    }
                };
            }
        }
        delegateService.execute(taskToExecute);
    }
}
