/*
 * Sits in front of another KcaService and answers requests from MockRegistry when it holds a
 * response for them. A single request with a mock response gets onSuccess at once and never
 * reaches the delegate; any other request is passed on. For a batch, mocked entries are taken out
 * of the request map before the delegate runs. Their mock responses are added back into the
 * response map when the batch completes.
 */
package com.selvivo.kindle.platform;

import android.util.SparseArray;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;

import java.util.Iterator;
import java.util.Map;

import kca.GrokResponse;
import kca.KcaBatchTask;
import kca.KcaRequestTask;
import kca.KcaService;

import logging.Logger;

import mock.MockRegistry;

public class MockResponseExecutor implements KcaService {
    private static final Logger logger = new Logger("GR.Kca.Mocking");
    private final KcaService delegate;

    @Override
    public void execute(final KcaRequestTask requestTask) {
        GrokServiceRequest request = requestTask.getRequest();
        GrokResponse response = MockRegistry.INSTANCE.getResponse(request);
        if (response != null) {
            logger.verbose(DataClassification.NONE, false, "Using mock response for request \"" +
                    request.getClass().getSimpleName() + "\"");
            // The delegate is skipped, and onSuccess runs on the calling thread.
            requestTask.onSuccess(response);
        } else {
            delegate.execute(requestTask);
        }
    }

    @Override
    public void execute(KcaBatchTask batchTask) {
        if (MockRegistry.INSTANCE.hasMocks()) {
            // Holds the mocked requests keyed by batch id, not their responses; handleResponses
            // fetches those again from the registry.
            final SparseArray<GrokServiceRequest> mockResponses = new SparseArray<>();
            Iterator<Map.Entry<Integer, GrokServiceRequest>> i =
                    batchTask.getRequestsToPerform().entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<Integer, GrokServiceRequest> e = i.next();
                GrokResponse r = MockRegistry.INSTANCE.getResponse(e.getValue());
                if (r != null) {
                    logger.verbose(DataClassification.NONE, false, "Using mock response for request " +
                            e.getValue().getClass().getSimpleName() + " in batch request.");
                    mockResponses.put(e.getKey(), e.getValue());
                    // Removing through the iterator changes the map the batch returned, so the
                    // delegate does not send the mocked requests.
                    i.remove();
                }
            }
            if (mockResponses.size() > 0) {
                batchTask = new BatchTaskWrapper(batchTask) {
                    @Override
                    public void handleResponses(Map<Integer, GrokResponse> responses) {
                        for (int i = 0; i < mockResponses.size(); i++) {
                            int key = mockResponses.keyAt(i);
                            // Example: with ids 1, 2 and 3 and only 2 mocked, the delegate sends 1
                            // and 3, and the mock for 2 is added before the original handler sees
                            // all three.
                            responses.put(key, MockRegistry.INSTANCE.getResponse(mockResponses.valueAt(i)));
                        }
                        super.handleResponses(responses);
                    }
                };
            }
        }
        // Sends the wrapped batch if anything was mocked and the original otherwise; a batch whose
        // entries were all mocked still reaches the delegate with an empty map.
        delegate.execute(batchTask);
    }

    /**
     * The registry is started each time an executor is built.
     */
    public MockResponseExecutor(KcaService delegate) {
        this.delegate = delegate;
        MockRegistry.INSTANCE.start();
    }
}
