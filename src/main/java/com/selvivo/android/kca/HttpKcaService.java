/*
 * Turns grok service requests into Volley HTTP requests, sends them one at a time or as a single
 * batch to the API endpoint, and turns the replies into KcaResponse objects for the task. Each
 * execute builds its requests with buildRequest, which sets method, URL, body and headers. It then
 * stores latency metrics under the task id, checks for cancellation and queues the work through
 * the request service. Listeners made for each task finish or abort those metrics and send results
 * to onSuccess, handleResponses or handleException. processResponse and makeKcaResponse shape each
 * reply by the request's response body policy, write methods trigger cache invalidation, and
 * failures are reported to the analytics reporter.
 */
package com.selvivo.android.kca;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.platform.GrokResponseProcessor;
import com.amazon.kindle.restricted.webservices.grok.DeleteReadingSessionRequest;
import com.amazon.kindle.restricted.webservices.grok.GetObjectRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse;
import com.amazon.kindle.restricted.webservices.grok.LegacyApiRequest;
import com.amazon.security.DataClassification;
import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.selvivo.android.log.Log;
import com.selvivo.http.BaseRequest;
import com.selvivo.http.BatchRequest;
import com.selvivo.http.HttpVolleyException;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.SingleRequest;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.HttpVolleyBatchException;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kca.KcaVolleyException;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.platform.KcaUrlService;
import com.selvivo.kindle.requests.KcaRequestUtils;
import com.selvivo.util.NetworkLoggingUtilsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;

/**
 * KcaService implementation over HTTP.
 */

public class HttpKcaService implements KcaService {
    /**
     * Holds one latency metric per single task id, only while that task's request is pending.
     * Finish or abort removes the entry, so a second finish or abort for the same id does nothing.
     */
    private Map<UUID, ApiLatencyMetric> apiSingleTaskLatencyMetrics;
    /**
     * Holds one metric per sub-request, keyed by the batch task id. An empty batch stores no
     * entry, so every batch timer helper is then a no-op.
     */
    private Map<UUID, List<ApiLatencyMetric>> apiBatchTaskLatencyMetrics;

    private static final Log LOG = new Log("GR.Kca.Http");

    /**
     * Turns the configured API endpoint E into E/batch.
     */
    private static final String FORMAT_BATCH_URL = "%s/batch";

    /**
     * Unmodifiable. Each user copies it into its own map, or putAll's it into one, before adding
     * headers.
     */
    private static final Map<String, String> DEFAULT_CLIENT_HEADERS;

    private final String analyticsAppVersionCode;
    private final String analyticsOsVersionCode;
    private final String hardwareMake;
    private final String hardwareModel;
    private KcaUrlService mUrlService;
    private GrokResponseProcessor mGrokResponseProcessor;
    private AnalyticsReporter analyticsReporter;


    static {
        // Default headers for client identification
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("x-gr-application", "GrAnd-1A");

        headers.put("DeviceApplication", "GrAnd-1A");
        headers.put("X-Device-Type-Id", "YOUR_DEVICE_TYPE_ID");
        DEFAULT_CLIENT_HEADERS = Collections.unmodifiableMap(headers);
    }

    private IAppConfig appConfig;
    private RequestFactory requestFactory;
    private VolleyRequestService volleyRequestService;

    /**
     * Creates an instance of HttpKcaService.
     *
     * @param analyticsVersionCode app version code
     * @param analyticsOsVersionCode os version code
     * @param hardwareMake device maker
     * @param hardwareModel device model
     * @param volleyRequestService queueing service
     */
    public HttpKcaService(String analyticsVersionCode, String analyticsOsVersionCode,
                          String hardwareMake, String hardwareModel,
                          VolleyRequestService volleyRequestService,
                          RequestFactory requestFactory,
                          KcaUrlService urlService,
                          GrokResponseProcessor grokResponseProcessor,
                          IAppConfig appConfig,
                          AnalyticsReporter analyticsReporter) {
        this.analyticsAppVersionCode = analyticsVersionCode;
        this.analyticsOsVersionCode = analyticsOsVersionCode;
        this.hardwareMake = hardwareMake;
        this.hardwareModel = hardwareModel;
        this.volleyRequestService = volleyRequestService;
        this.requestFactory = requestFactory;

        mUrlService = urlService;
        mGrokResponseProcessor = grokResponseProcessor;
        this.appConfig = appConfig;
        this.analyticsReporter = analyticsReporter;

        // Both maps start empty and are filled by the execute methods.
        apiSingleTaskLatencyMetrics = new HashMap<UUID, ApiLatencyMetric>();
        apiBatchTaskLatencyMetrics = new HashMap<UUID, List<ApiLatencyMetric>>();
    }

    @Override
    public void execute(final KcaSingleTask kcaTask) {
        final GrokServiceRequest gkcaRequest = kcaTask.getRequest();

        // Only requests with a non-null section name get a latency metric. The metric's section is
        // built from the request class, not from that name.
        if(gkcaRequest.getSectionName() != null) {
            ApiLatencyMetric metric = createSingleTaskApiLatencyMetric(gkcaRequest);

            //add single task latency metric to map
            UUID taskId = kcaTask.getId();
            apiSingleTaskLatencyMetrics.put(taskId, metric);
        }

        // The request is built before the cancellation check. An unsupported HTTP method therefore
        // throws its RuntimeException even for a canceled task, and that exception is not caught
        // here.
        final SingleRequest kcaRequest = buildRequest(gkcaRequest,
                null,
                getSingleRequestListener(kcaTask),
                getSingleRequestErrorListener(kcaTask));

        // A task canceled before sending never reaches the network. Its metric is aborted and the
        // task is told through handleException.
        if (kcaTask.isCanceled()) {
            abortSingleTaskLatencyTimer(kcaTask.getId());

            LOG.i(DataClassification.NONE, false, "Single task canceled before request");
            kcaTask.handleException(new CancellationException("before request"));
        } else {
            try {
                // The timer starts just before queueing. If doRequest throws synchronously, the
                // catch aborts the timer instead of finishing it, so no latency is recorded for a
                // request that never went out.
                startSingleTaskLatencyTimer(kcaTask.getId());
                volleyRequestService.doRequest(kcaRequest);
            } catch (final HttpVolleyException ex) {
                abortSingleTaskLatencyTimer(kcaTask.getId());

                analyticsReporter.reportException(ex, gkcaRequest.getMetric().toString(), "PreRequestException");
                kcaTask.handleException(new KcaVolleyException(ex, gkcaRequest));
            }
        }
    }

    /**
     * Build ApiLatencyMetric for single task request.
     * Classname used as section name
     * Section name for GetObjectRequests is classname_type.
     */
    @VisibleForTesting
    protected ApiLatencyMetric createSingleTaskApiLatencyMetric(GrokServiceRequest request){
        // For a GetObjectRequest whose getType returns "x", the section is "GetObjectRequest_x".
        // Any other request uses only its simple class name.
        StringBuilder sectionBuilder = new StringBuilder();
        sectionBuilder.append(request.getClass().getSimpleName());

        if(request instanceof GetObjectRequest){
            String requestTypeSectionName = ((GetObjectRequest) request).getType();
            sectionBuilder.append("_");
            sectionBuilder.append(requestTypeSectionName);
        }

        String sectionName = sectionBuilder.toString();
        return new ApiLatencyMetric(sectionName);
    }

    /**
     * Tasks without a metric, such as those with a null section name, skip timing without error.
     */
    private void startSingleTaskLatencyTimer(UUID taskId){
        ApiLatencyMetric metric = apiSingleTaskLatencyMetrics.get(taskId);
        if (metric != null){
            metric.startTimer(analyticsReporter);
        }
    }

    /**
     * Abort removes the entry as well, so a later finish for the same task records nothing.
     */
    private void abortSingleTaskLatencyTimer(UUID taskId) {
        ApiLatencyMetric metric = apiSingleTaskLatencyMetrics.get(taskId);
        if (metric != null){
            metric.abortTimer(analyticsReporter);
            apiSingleTaskLatencyMetrics.remove(taskId);
        }
    }

    /**
     * Called from both listeners. Because the entry is removed, at most one finish or abort takes
     * effect per task.
     */
    private void finishSingleTaskLatencyTimer(UUID taskId){
        ApiLatencyMetric metric = apiSingleTaskLatencyMetrics.get(taskId);
        if (metric != null){
            metric.finishTimer(analyticsReporter);
            apiSingleTaskLatencyMetrics.remove(taskId);
        }
    }

    private Response.Listener<NetworkResponse> getSingleRequestListener(final KcaSingleTask kcaTask) {
        return new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(final NetworkResponse httpResponse) {
                // Timing stops as soon as any HTTP reply arrives, before the body is parsed, so
                // parse time is not part of the measured latency.
                finishSingleTaskLatencyTimer(kcaTask.getId());
                analyticsReporter.recordRequest(kcaTask.getRequest().requestIdentifier(), httpResponse.statusCode, null);
                analyticsReporter.recordRequestStatus(kcaTask.getRequest().requestIdentifier(), true, "StatusCode: " + httpResponse.statusCode);

                final GrokServiceRequest gkcaRequest = kcaTask.getRequest();

                //Run cache invalidation only when calls are successful
                final boolean isSuccessful = isTaskSuccessful(kcaTask, httpResponse.statusCode);
                // Invalidation runs before parsing and still happens if parsing then fails. It
                // runs only for codes that isTaskSuccessful accepts; the error listener path never
                // runs it.
                if (isSuccessful) {
                    checkAndRunCacheInvalidation(gkcaRequest);
                }

                KcaResponse kcaResponse;

                // A parse failure becomes a KcaVolleyException carrying the raw HTTP reply. The
                // request rebuilt for it has a no-op listener and serves only as context for the
                // exception; it is never sent.
                try {
                    kcaResponse = processResponse(gkcaRequest, httpResponse);
                } catch (final Exception ex) {
                    final BaseRequest kcaRequest = buildRequest(kcaTask.getRequest(), null,
                            responseBytes -> {}, null);
                    analyticsReporter.reportException(ex, gkcaRequest.getMetric().toString(), "ProcessException");
                    kcaTask.handleException(new KcaVolleyException(
                            "ProcessResponse exception (unexpected)",
                            kcaRequest, httpResponse, gkcaRequest, null, ex));
                    return;
                }

                // Status is judged after parsing, so a rejected call still passes its parsed
                // KcaResponse, for example an error body, inside the exception.
                if (!isTaskSuccessful(kcaTask,httpResponse.statusCode)) {
                    final SingleRequest kcaRequest = buildRequest(kcaTask.getRequest(), null,
                            responseBytes -> {}, null);
                    analyticsReporter.recordError("SingleRequest", "ErrorCode:" + httpResponse.statusCode);
                    kcaTask.handleException(new KcaVolleyException(
                            "Non-successful HTTP response; code=" + httpResponse.statusCode,
                            kcaRequest, httpResponse, gkcaRequest, kcaResponse, null));
                } else {
                    LOG.v(DataClassification.NONE, false, "Done executing single %s with HTTP status code: %s",
                            kcaTask.getRequest().getClass().getSimpleName(), httpResponse.statusCode);
                    kcaTask.onSuccess(kcaResponse);
                }
            }
        };
    }

    private Response.ErrorListener getSingleRequestErrorListener(final KcaSingleTask kcaTask) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // A networkResponse means the server did reply even though Volley chose the error
                // path. That reply is handled like a normal one: the timer is finished, the body
                // parsed and the code judged by isTaskSuccessful.
                if (error.networkResponse != null) {
                    finishSingleTaskLatencyTimer(kcaTask.getId());
                    // As in the success listener, an exception from processResponse is passed to
                    // the task through handleException.
                    KcaResponse kcaResponse;
                    try {
                        kcaResponse = processResponse(kcaTask.getRequest(), error.networkResponse);
                    } catch (final Exception ex) {
                        final BaseRequest kcaRequest = buildRequest(kcaTask.getRequest(), null,
                                responseBytes -> {}, null);
                        analyticsReporter.reportException(ex, kcaTask.getRequest().getMetric().toString(), "ProcessException");
                        kcaTask.handleException(new KcaVolleyException(
                                "ProcessResponse exception (unexpected)",
                                kcaRequest, error.networkResponse, kcaTask.getRequest(), null, ex));
                        return;
                    }

                    // The request status is recorded as false here even when isTaskSuccessful
                    // later accepts the code. For example, a task that lists 404 among its
                    // additional successful codes gets onSuccess for a 404 arriving on this path.
                    int statusCode = error.networkResponse.statusCode;
                    analyticsReporter.recordRequest(kcaTask.getRequest().requestIdentifier(), statusCode, null);
                    analyticsReporter.recordRequestStatus(kcaTask.getRequest().requestIdentifier(), false, "StatusCode: " + statusCode);

                    if (!isTaskSuccessful(kcaTask,statusCode)) {
                        final BaseRequest kcaRequest = buildRequest(kcaTask.getRequest(), null, metadata -> {}, null);
                        analyticsReporter.recordError("SingleRequest", "ErrorCode:" + statusCode + " - "
                                + kcaTask.getRequest().getMetric());
                        // Logs the rebuilt request's body together with the status code, to help
                        // match failing payloads to their codes.
                        LOG.e(DataClassification.NONE, false, kcaRequest.getRequestBody() + " : " + statusCode);
                        kcaTask.handleException(new KcaVolleyException(
                                "Non-successful HTTP response; code=" + error.networkResponse.statusCode,
                                kcaRequest, error.networkResponse, kcaTask.getRequest(), kcaResponse, error));
                    } else {
                        LOG.v(DataClassification.NONE, false, "Done executing single %s with HTTP status code: %s",
                                kcaTask.getRequest().getClass().getSimpleName(), statusCode);
                        kcaTask.onSuccess(kcaResponse);
                    }
                } else {
                    // With no HTTP reply at all, such as a timeout or no connection, the metric is
                    // aborted rather than finished. The VolleyError is wrapped in
                    // HttpVolleyException and then KcaVolleyException, so the task gets the same
                    // exception type as on the other failure paths.
                    abortSingleTaskLatencyTimer(kcaTask.getId());

                    reportRequestFailure(error, kcaTask.getRequest().getMetric().toString(), "SingleRequest");
                    kcaTask.handleException(new KcaVolleyException(new HttpVolleyException(error.getMessage(), null, error),
                            kcaTask.getRequest()));
                }
            }
        };
    }

    @Override
    public void execute(final KcaBatchTask kcaTask) {
        /*
         * Create a set of SingleRequest objs that mirror the current set of requests and send
         * them over the wire to the GR batch endpoint.
         */
        final Map<Integer, GrokServiceRequest> gkcaRequests =
                kcaTask.getRequestsToPerform();

        // One metric per request, in the map's iteration order. All of them are started, finished
        // or aborted together as one batch.
        List<ApiLatencyMetric> latencyMetrics = new ArrayList<>(createBatchTaskRequestApiLatencyMetric(gkcaRequests.values()));
        if (latencyMetrics.size() > 0){
            apiBatchTaskLatencyMetrics.put(kcaTask.getId(), latencyMetrics);
        }

        // Uses the same integer keys as the task's requests, so batch responses can be mapped back
        // to their requests by key.
        final Map<Integer, SingleRequest> kcaRequests = new HashMap<Integer, SingleRequest>(gkcaRequests.size());

        for (Map.Entry<Integer, GrokServiceRequest> gkcaReq : gkcaRequests.entrySet()) {
            // Each sub-request gets a no-op listener and no error listener, because results come
            // back only through the batch listeners. An unsupported method throws here, before the
            // cancellation check.
            final SingleRequest kcaRequest = buildRequest(gkcaReq.getValue(),
                    null, response -> {}, null);
            kcaRequests.put(gkcaReq.getKey(), kcaRequest);

            gkcaReq.getValue().getMetric();
        }

        // A canceled batch sends nothing. Its metrics are aborted and every sub-request fails
        // through a single CancellationException.
        if (kcaTask.isCanceled()) {
            LOG.i(DataClassification.NONE, false, "Batch request canceled before request");
            abortBatchTaskLatencyTimer(kcaTask.getId());

            kcaTask.handleException(new CancellationException("before batch request"));

        } else {
            // The sub-requests are sent together to the batch URL, and the two listeners are bound
            // to this task.
            final BatchRequest batchRequest = requestFactory.getBatchRequest(kcaRequests,
                    String.format(FORMAT_BATCH_URL, appConfig.getApiEndPoint()),
                    getBatchRequestListener(kcaTask), getBatchRequestErrorListener(kcaTask));

            // Batch-level headers hold only the client and device headers. Each sub-request still
            // carries its own full header set from buildRequest.
            setDefaultBatchRequestHeaders(batchRequest);

            try {
                startBatchTaskLatencyTimer(kcaTask.getId());
                volleyRequestService.doBatchRequest(batchRequest);
            } catch (final HttpVolleyException ex) {
                abortBatchTaskLatencyTimer(kcaTask.getId());

                analyticsReporter.reportException(ex, "GetBatch", "PreRequestException");
                // The batch exception carries the number of sub-requests, for example 3 for a
                // three-request batch.
                kcaTask.handleException(new HttpVolleyBatchException(ex, kcaRequests.size()));
            }
        }
    }

    /**
     * Generate ApiLatencyMetrics for requests in kcaBatchTask
     * Classnames used as section names.
     * Section names for GetObjectRequests are classname_type.
     */
    @VisibleForTesting
    protected List<ApiLatencyMetric> createBatchTaskRequestApiLatencyMetric(Collection<GrokServiceRequest> requests){

        // Unlike the single path there is no section-name filter here. Every request gets a
        // metric, including several of the same class.
        List<ApiLatencyMetric> apiLatencyMetrics = new ArrayList<>();
        for (GrokServiceRequest request : requests) {
            StringBuilder sectionBuilder = new StringBuilder();
            sectionBuilder.append(request.getClass().getSimpleName());

            if(request instanceof GetObjectRequest){
                String typeString = ((GetObjectRequest) request).getType();
                sectionBuilder.append("_");
                sectionBuilder.append(typeString);
            }

            String sectionName = sectionBuilder.toString();
            apiLatencyMetrics.add(new ApiLatencyMetric(sectionName));
        }

        return apiLatencyMetrics;
    }

    /**
     * Starts every metric of the batch; does nothing if the task has no entry.
     */
    private void startBatchTaskLatencyTimer(UUID kcaTaskId){
        List<ApiLatencyMetric> metricList = apiBatchTaskLatencyMetrics.get(kcaTaskId);
        if (metricList != null){
            for (ApiLatencyMetric metric : metricList) {
                metric.startTimer(analyticsReporter);
            }
        }
    }

    /**
     * Aborts all metrics of the batch and drops the entry, so a later finish does nothing.
     */
    private void abortBatchTaskLatencyTimer(UUID kcaTaskId){
        List<ApiLatencyMetric> metricList = apiBatchTaskLatencyMetrics.get(kcaTaskId);
        if (metricList != null) {
            for (ApiLatencyMetric metric : metricList) {
                metric.abortTimer(analyticsReporter);
            }

            apiBatchTaskLatencyMetrics.remove(kcaTaskId);
        }
    }

    /**
     * Finishes all metrics at once, so each records the round trip of the whole batch, not of its
     * own part.
     */
    private void finishBatchTaskLatencyTimer(UUID kcaTaskId){
        List<ApiLatencyMetric> metricList = apiBatchTaskLatencyMetrics.get(kcaTaskId);
        if (metricList != null) {
            for (ApiLatencyMetric metric : metricList) {
                metric.finishTimer(analyticsReporter);
            }

            apiBatchTaskLatencyMetrics.remove(kcaTaskId);
        }
    }

    private void setDefaultBatchRequestHeaders(BatchRequest request) {
        // The unmodifiable defaults are copied first so the device headers can be added. Later
        // puts replace any earlier value for the same key.
        Map<String, String> headers = new HashMap<String, String>(DEFAULT_CLIENT_HEADERS);
        headers.put("x-gr-application-version", analyticsAppVersionCode);
        headers.put("x-gr-os-version", analyticsOsVersionCode);
        headers.put("x-gr-hw-make", hardwareMake);
        headers.put("x-gr-hw-model", hardwareModel);

        request.setHeaders(headers);
    }

    private Response.Listener<Map<Integer, NetworkResponse>> getBatchRequestListener(final KcaBatchTask kcaTask) {
        return new Response.Listener<Map<Integer, NetworkResponse>>() {
            @Override
            public void onResponse(Map<Integer, NetworkResponse> batchResponseMap) {
                // Reads the requests from the task again. Each response key is expected to match a
                // key here; otherwise the lookup gives null for that entry.
                Map<Integer, GrokServiceRequest> gkcaRequests = kcaTask.getRequestsToPerform();
                Map<Integer, KcaResponse> responseMap = new HashMap<Integer, KcaResponse>(gkcaRequests.size());
                // Stops every sub-request timer before any part is parsed.
                finishBatchTaskLatencyTimer(kcaTask.getId());

                for (Map.Entry<Integer, NetworkResponse> batchResponse : batchResponseMap.entrySet()) {
                    GrokServiceRequest gkcaRequest = gkcaRequests.get(batchResponse.getKey());

                    //Run cache invalidation as required based on gcka request
                    checkAndRunCacheInvalidation(gkcaRequest);

                    NetworkResponse httpResponse = batchResponse.getValue();
                    analyticsReporter.recordRequest(gkcaRequest.requestIdentifier(), httpResponse.statusCode, null);
                    // Every returned part is recorded as successful, whatever its status code.
                    // Judging each part is left to the task.
                    analyticsReporter.recordRequestStatus(gkcaRequest.requestIdentifier(), true, "StatusCode: " + httpResponse.statusCode);

                    KcaResponse response;
                    // A parse failure in one part does not fail the batch. That part becomes a
                    // KcaResponse holding its status, raw body, headers and the exception, with
                    // processed set to false.
                    try {
                        response = processResponse(gkcaRequest, httpResponse);
                    } catch (Exception ex) {
                        analyticsReporter.reportException(ex, gkcaRequest.getMetric().toString(), "ProcessException");
                        response = new KcaResponse(null, httpResponse.statusCode,
                                (httpResponse.data != null) ? new String(httpResponse.data) : null,
                                httpResponse.headers, null, false, ex);

                        LOG.w(DataClassification.NONE, false, "Process part of batch response failed", ex);
                    }

                    // Only parts present in the batch reply appear in responseMap, under the same
                    // keys.
                    responseMap.put(batchResponse.getKey(), response);
                }

                kcaTask.handleResponses(responseMap);

                // Counts cover every request the task asked for, not only those answered. For
                // example, two GetObjectRequests and one LegacyApiRequest log "GetObjectRequest:
                // 2\tLegacyApiRequest: 1\t".
                Map<String, Integer> requestCounts = new HashMap<>(gkcaRequests.size());
                for (GrokServiceRequest r : gkcaRequests.values()) {
                    String className = r.getClass().getSimpleName();
                    // An anonymous class has an empty simple name, so it is counted under a
                    // readable placeholder.
                    if (className.isEmpty()) {
                        className = "<anonymous>";
                    }

                    int currentCount = 0;
                    if (requestCounts.containsKey(className)) {
                        currentCount = requestCounts.get(className);
                    }
                    requestCounts.put(className, currentCount + 1);
                }

                StringBuilder logBuilder = new StringBuilder();
                List<String> classNames = new ArrayList<>(requestCounts.keySet());
                // Sorting gives a stable log order whatever the HashMap order is.
                Collections.sort(classNames);

                for (String className : classNames) {
                    logBuilder.append(className).append(": ").append(requestCounts.get(className)).append("\t");
                }

                LOG.v(DataClassification.NONE, false, "Done executing batch requests: " + logBuilder.toString());
            }
        };
    }

    private Response.ErrorListener getBatchRequestErrorListener(final KcaBatchTask kcaTask) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A batch-level error fails every sub-request together: the timers are aborted and
                // each request is recorded with status -1. The raw VolleyError then goes to
                // handleException, unwrapped.
                abortBatchTaskLatencyTimer(kcaTask.getId());

                reportRequestFailure(error, "GetBatch", "BatchRequest");
                for (Map.Entry<Integer, GrokServiceRequest> gkcaReq : kcaTask.getRequestsToPerform().entrySet()) {
                    analyticsReporter.recordRequest(gkcaReq.getValue().requestIdentifier(), -1, "VolleyError: " + error);
                    analyticsReporter.recordRequestStatus(gkcaReq.getValue().requestIdentifier(), false, "StatusCode: -1 VolleyError: =" + error);
                }

                kcaTask.handleException(error);
            }
        };
    }

    /**
     * Builds a Volley request. Sets the corresponding HTTP method, URL, request body, and headers.
     */
    private SingleRequest buildRequest(GrokServiceRequest kcaRequest, Map<String, String> extraHeaders,
                                       final Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {

        // Precondition: the request's method must be in the method map. Otherwise a
        // RuntimeException is thrown before any header or request is built.
        if(!KcaRequestUtils.GR_REQUEST_METHOD_TO_VOLLEY_METHOD.containsKey(kcaRequest.getHttpRequestMethod())) {
            throw new RuntimeException("Unsupported or malformed HTTP Method["+ kcaRequest.getHttpRequestMethod() +"]");
        }

        // When extraHeaders is given, it is filled in place. Every call in this class passes null,
        // so a fresh map is used.
        Map<String, String> requestHeaders = (extraHeaders == null)
                ? new HashMap<String, String>() : extraHeaders;

        // Precedence follows put order: defaults, then device headers, then the request's own
        // headers, which can override both. Method-specific headers come next, and the page header
        // and analytics map are applied last, so they win over everything before them.
        requestHeaders.putAll(DEFAULT_CLIENT_HEADERS);
        requestHeaders.put("x-gr-application-version", analyticsAppVersionCode);
        requestHeaders.put("x-gr-os-version", analyticsOsVersionCode);
        requestHeaders.put("x-gr-hw-make", hardwareMake);
        requestHeaders.put("x-gr-hw-model", hardwareModel);
        requestHeaders.putAll(kcaRequest.getHeaders());

        int requestMethod = KcaRequestUtils.GR_REQUEST_METHOD_TO_VOLLEY_METHOD.get(kcaRequest.getHttpRequestMethod());
        String url = buildUrl(kcaRequest);

        // Headers are attached only after the switch below, so the Content-Type and conditional
        // headers added there are included.
        SingleRequest realKcaRequest = requestFactory.getSingleRequest(requestMethod,
            url, null, listener, errorListener);


        switch (requestMethod) {
        case Request.Method.PUT:
        case Request.Method.POST:
            requestHeaders.put("Content-Type", "application/json");
            // Content-Type is set even when there is no body; the body is attached only if the
            // request has one.
            if ( kcaRequest.getJsonRequestBody() != null ){
                realKcaRequest.setRequestBody(kcaRequest.getJsonRequestBody());
            }

            break;
        case Request.Method.GET:
        case Request.Method.HEAD:
            // These conditional headers let the server answer 304 Not Modified when the cached
            // ETag or date is still current.
            if (kcaRequest.getETag() != null) {
                requestHeaders.put("If-None-Match", kcaRequest.getETag());
            }

            if (kcaRequest.getLastModified() != null) {
                requestHeaders.put("If-Modified-Since", kcaRequest.getLastModified());
            }
            break;
        default:
            // Other methods, such as DELETE, get a JSON Content-Type only for this request type.
            if (kcaRequest instanceof DeleteReadingSessionRequest) {
                requestHeaders.put("Content-Type", "application/json");
            }
        }


        // The page value is also sent under a second header name, and the whole analytics map is
        // added after it.
        final String pageName = kcaRequest.getAnalytics().getMetric("x-gr-application-page");
        if (pageName != null) {
            requestHeaders.put("DeviceApplicationPage", pageName);
        }

        requestHeaders.putAll(kcaRequest.getAnalytics().getAnalyticsMap());

        realKcaRequest.setHeaders(requestHeaders);

        return realKcaRequest;
    }

    /**
     * Builds a URL for the given request.
     * @param request The request for which to build a URL.
     * @return The URL that this request should go to.
     */
    private String buildUrl(GrokServiceRequest request) {
        // Legacy requests get their URL from a separate builder in the URL service.
        if (request instanceof LegacyApiRequest) {
            return mUrlService.buildLegacyUrl(request).toString();
        } else {
            return mUrlService.buildUrl(request).toString();
        }
    }

    private KcaResponse processResponse(GrokServiceRequest request, NetworkResponse httpResponse) {
        // There are three cases by policy. The first parses the body into a GrokResource; the
        // second returns only the UTF-8 body. Anything else, including a null policy, falls
        // through to a response with status, raw body and optional headers.
        if (request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isProcess()) {
            GrokServiceResponse grokServiceResponse;
            try {
                // Decodes the body as UTF-8. A null data array throws NullPointerException, which
                // this method does not catch; the callers' catch blocks do.
                grokServiceResponse = httpResponseToGrokServiceResponse(httpResponse);
            } catch (IOException e) {
                // On failure headers are always included, whatever isReturnHeaders says, so the
                // caller has them for diagnosis.
                return makeKcaResponse(null, httpResponse, true, null, false, e);
            }

            GrokResource processedResponse = null;
            try {
                // If the processor throws, the result still carries the decoded JSON body and the
                // exception, with processed set to false.
                processedResponse = mGrokResponseProcessor.processResponse(request, grokServiceResponse);
            } catch (Exception e) {
                analyticsReporter.reportException(e, request.getMetric().toString(), "GrokProcessException");
                LOG.e(DataClassification.NONE, false, "Error in processing response", e);

                return makeKcaResponse(processedResponse, httpResponse, true, grokServiceResponse.getJsonResponseBody(), false, e);
            }

            // The raw JSON is returned next to the parsed resource only when the policy also asks
            // for it.
            String jsonBody = request.getResponseBodyPolicy().isReturnRaw()
                    ? grokServiceResponse.getJsonResponseBody() : null;

            // Marked processed only when the processor actually returned a resource; a null result
            // counts as not processed.
            return makeKcaResponse(processedResponse, httpResponse, request.isReturnHeaders(), jsonBody,
                    processedResponse != null, null);
        } else if (request.getResponseBodyPolicy() != null && request.getResponseBodyPolicy().isReturnRaw()) {
            String jsonBody;
            try {
                // Raw-only policy: the body is decoded but not parsed, so processed is always
                // false.
                jsonBody = new String(httpResponse.data, "UTF-8");
            } catch (IOException e) {
                return makeKcaResponse(null, httpResponse, true, null, false, e);
            }

            return makeKcaResponse(null, httpResponse, request.isReturnHeaders(), jsonBody, false, null);
        } else if (request.getResponseBodyPolicy() != null) {
            // Logs a policy that asks neither to process nor to return raw, then falls through to
            // the default response.
            LOG.v(DataClassification.NONE, false, "didn't try to handle body for policy: %s", request.getResponseBodyPolicy());
        }

        // return default KcaResponse
        return makeKcaResponse(null, httpResponse, request.isReturnHeaders(), null, false, null);
    }

    private GrokServiceResponse httpResponseToGrokServiceResponse(NetworkResponse httpResponse) throws IOException {
        // The body is decoded as UTF-8. An unsupported charset would surface as an IOException,
        // which the caller turns into a failed KcaResponse.
        return new GrokServiceResponse(httpResponse.statusCode, new String(httpResponse.data, "UTF-8"),
                httpResponse.headers);
    }

    private static KcaResponse makeKcaResponse(GrokResource processedResponse, NetworkResponse httpResponse,
                                               boolean returnHeaders, String jsonBody, boolean responseBodyProcessed, Exception e) {

        // rawBody uses the platform default charset, separate from the UTF-8 jsonBody. Headers are
        // kept only when returnHeaders is true.
        KcaResponse kcaResponse = new KcaResponse(processedResponse, httpResponse.statusCode,
                (httpResponse.data != null) ? new String(httpResponse.data) : null,
                (returnHeaders) ? httpResponse.headers : null,
                jsonBody,
                responseBodyProcessed,
                e);
        return kcaResponse;
    }

    private void checkAndRunCacheInvalidation(GrokServiceRequest gkcaRequest) {
        //Run cache invalidation as required based on gcka request
        if (gkcaRequest.getHttpRequestMethod().equals("POST")
                || gkcaRequest.getHttpRequestMethod().equals("PUT")
                || gkcaRequest.getHttpRequestMethod().equals("DELETE")) {
            // The method comparison is exact and case-sensitive, so only uppercase POST, PUT or
            // DELETE reach this line. GET and HEAD never invalidate.
            GrokCacheManager.invalidateByKeys(GrokResourceUtils.getKeysToInvalidate(gkcaRequest));
        }
    }

    private boolean isTaskSuccessful(final KcaSingleTask task, final int statusCode) {
        // Extra codes are checked first, so a task can accept codes outside 2xx. For example, 304
        // counts only if listed, while 200 through 299 always count.
        if(task.getAdditionalSuccessfulCodes().contains(statusCode)) {
            return true;
        }
        return statusCode >= 200 && statusCode < 300;
    }

    private void reportRequestFailure(@NonNull final VolleyError ex,
                                      @NonNull final String requestId,
                                      @NonNull final String context) {
        // Order matters: in Volley, NoConnectionError is a subclass of NetworkError. It must be
        // tested first, or it would be reported as NetworkError.
        final String errorMetaMetric = ex instanceof TimeoutError ? "Timeout"
                : ex instanceof NoConnectionError ? "NoConnection"
                : ex instanceof AuthFailureError ? "AuthFailure"
                : ex instanceof ServerError ? "ServerError"
                : ex instanceof NetworkError ? "NetworkError"
                : ex instanceof ParseError ? "ParseError"
                : "Unspecified";

        // For example, a TimeoutError on a batch records "RequestFailure:Timeout" with "Metric:
        // GetBatch Detail: BatchRequest".
        analyticsReporter.recordError("RequestFailure:" + errorMetaMetric, "Metric: " + requestId + " Detail: " + context);

        // The AuthFailure message is recorded as a second error, because the category alone does
        // not show the reason.
        if(ex instanceof AuthFailureError) {
            // log the message too, just in case
            analyticsReporter.recordError("RequestFailure:AuthFailureError", ex.getMessage());
        }
    }

    /**
     * Writes the request URL, each header on its own line and the body to a file named after the
     * request class plus "-Request", using the application context.
     */
    private void logRequest(GrokServiceRequest grokRequest, SingleRequest volleyRequest) {
        StringBuilder logBuilder = new StringBuilder().append("Request:  ").append(volleyRequest.getUrl()).append("\n");
        logBuilder.append("Headers:  ");
        for(Map.Entry<String, String> header : volleyRequest.getHeaders().entrySet()) {
            logBuilder.append(header.getKey()).append(":").append(header.getValue()).append("\n");
        }
        logBuilder.append("----------\n");
        logBuilder.append("Body:\n");
        if (volleyRequest.getRequestBody() != null) {
            logBuilder.append(volleyRequest.getRequestBody());
        }
        logBuilder.append("----------\n").append("----------\n");

        String requestClassName = grokRequest.getClass().getSimpleName() + "-Request";
        NetworkLoggingUtilsKt.writeToFile(requestClassName, logBuilder.toString(), MyApplication.getInstance().getApplicationContext());
    }

    private void logResponse(GrokServiceRequest grokRequest, NetworkResponse httpResponse, String responseBody) {
        // Writes the URL key, every response header and the given body to a file named after the
        // request class plus "-Response".
        StringBuilder logBuilder = new StringBuilder().append("Response:  ").append(grokRequest.getURLKey()).append("\n");
        logBuilder.append("Headers:\n");
        logBuilder.append("----------\n");
        for(Header header : httpResponse.allHeaders) {
            logBuilder.append(header.getName()).append(":").append(header.getValue()).append("\n");
        }

        logBuilder.append("Body:\n").append(responseBody).append("----------\n").append("----------\n");
        String requestClassName = grokRequest.getClass().getSimpleName() + "-Response";
        NetworkLoggingUtilsKt.writeToFile(requestClassName, logBuilder.toString(), MyApplication.getInstance().getApplicationContext());
    }
}
