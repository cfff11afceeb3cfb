/*
 * Starts upload and send tasks for metrics and keeps a registry of those in flight. Each task
 * receives this client as its RequestRegistry and reports back through onRequestStarted and
 * onRequestFinished, which add and remove it in pendingRequests by request id. flushPending
 * cancels everything still registered. The ClientMetadata sits in a static field, so constructing
 * another client replaces the metadata that every instance hands to new tasks.
 */
package metrics;

import android.util.SparseArray;

import java.io.ByteArrayInputStream;
import java.util.Map;

import callbacks.UploadListener;
import request.MetricsRequest;
import tasks.MetricsSendTask;
import tasks.RequestRegistry;
import tasks.RequestTask;
import tasks.StreamBatchUploadTask;
import tasks.StreamRetryUploadTask;
import tasks.StreamUploadTask;

public class MetricsClient implements RequestRegistry {

    SparseArray pendingRequests = new SparseArray();
    static ClientMetadata clientInfo;
    final Telemetry telemetry;
    private static String endpointUrl = "https://eventlog.example/vsmetrics";

    public MetricsClient(Telemetry telemetry, ClientMetadata clientInfo) {
        this.telemetry = telemetry;
        this.clientInfo = clientInfo;
    }

    @Override
    public void onRequestFinished(int requestId) {
        pendingRequests.remove(requestId);
    }

    @Override
    public void onRequestStarted(int requestId, RequestTask task) {
        pendingRequests.append(requestId, task);
    }

    /**
     * Walks entries by index, cancels each task, then clears the whole map, so tasks that report
     * finishing afterwards find nothing to remove.
     */
    public void flushPending() {
        for (int i = 0; i < pendingRequests.size(); i++) {
            int requestId = pendingRequests.keyAt(i);
            ((RequestTask) pendingRequests.get(requestId)).cancel();
        }
        pendingRequests.clear();
    }

    public void uploadStream(ByteArrayInputStream data, Map headers, Map queryParams, String
            storageKey, UploadListener metricsListener) {
        // The customer alias is read when this call is made, so a later alias change affects only
        // uploads started after it.
        new StreamUploadTask(telemetry, this, clientInfo, clientInfo.getCustomerAlias(), data, headers,
                queryParams, storageKey, metricsListener).start();
    }

    public void uploadStreamRetry(ByteArrayInputStream data, Map headers, Map queryParams, String
            storageKey, UploadListener metricsListener) {
        new StreamRetryUploadTask(telemetry, this, clientInfo, clientInfo.getCustomerAlias(), data, headers,
                queryParams, storageKey, metricsListener).start();
    }

    public void uploadStreamBatch(ByteArrayInputStream data, Map headers, Map queryParams, String storageKey, UploadListener metricsListener) {
        new StreamBatchUploadTask(telemetry, this, clientInfo, clientInfo.getCustomerAlias(), data, headers,
                queryParams, storageKey, metricsListener).start();
    }

    public void sendMetrics(MetricsRequest request) {
        new MetricsSendTask(telemetry, this, clientInfo, endpointUrl, null, request).start();
    }
}
