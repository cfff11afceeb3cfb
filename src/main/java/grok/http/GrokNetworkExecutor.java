/*
 * Turns single and batched service requests into queued HTTP requests, then passes each network
 * outcome back to the owning task as a parsed response or an exception. The execute methods build
 * requests through buildRequest, which layers default, device, per-request and context headers,
 * and hand them to the RequestQueue. A batch wraps its per-entry requests into one BatchRequest
 * posted to the configured base URL plus "/batch". Listener objects made for each task parse
 * bodies according to the request's body policy, apply the task's success-code rule, record
 * analytics and remove cached items after write methods. Timing traces keyed by task id live in
 * two maps shared by execute and the listeners; a trace is started just before queueing and
 * removed when it is finished or cancelled.
 */
package grok.http;

import B.j_2;
import B.k_2;
import B.l_2;
import B.r_2;
import B.t_2;

import logging.Logger;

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
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.platform.GrokUrlBuilder;
import com.selvivo.kindle.requests.ResponseHelper;

import com.selvivo.kindle.application.AppConfig;

import network.BaseRequest;
import network.BatchRequest;
import network.HttpRequest;
import network.PreRequestException;
import network.RequestFactory;
import network.RequestQueue;

import grok.tasks.BatchFailure;
import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.ResponseException;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CancellationException;

/**
 * The executor that takes individual tasks and executes them, handling the async execution of
 * requests and responses.
 */
public class GrokNetworkExecutor implements TaskExecutor {
    private static final Logger logger = new Logger("GR.Kca.Http");
    /**
     * Shared base header set, made read-only in the static block. applyHeaders copies it and
     * buildRequest adds it into its own map before any further headers are put.
     */
    private static final Map<String, String> defaultHeaders;

    /**
     * The value that will be given for the X-GR-Application and DeviceApplication headers.
     */
    private static final String GROK_HEADER_VALUE = "GrAnd-1A";
    /**
     * Sent as X-Device-Type-Id on every single and batch request through defaultHeaders.
     */
    private static final String DEVICE_TYPE_ID = "DEVICE_TYPE_ID_PLACEHOLDER";

    // The application's version string sent in x-gr-application-version
    private final String appVersion;
    // The operating system version sent in x-gr-os-version
    private final String osVersion;
    // The manufacturer's hardware name sent in x-gr-hw-make
    private final String hwMake;
    // The manufacturer's hardware model sent in x-gr-hw-model
    private final String hwModel;

    // The queue that requests are sent to for actual network I/O
    private RequestQueue httpClient;
    // The factory which creates the underlying request instances
    private RequestFactory requestBuilder;
    // The Factory which determines the URLs for requests
    private GrokUrlBuilder urlFactory;
    // A processor for matching responses with the implemented types
    private GrokResponseProcessor responseProcessor;
    // Provides the base URL for batch requests
    private AppConfig endpoints;
    private AnalyticsReporter metrics;

    /**
     * One trace per single task id, present only when the task's request has a trace set;
     * finishSingleTrace or cancelSingleTrace removes it.
     */
    private Map<UUID, OperationTracker> singleTraces;
    /**
     * Traces for all requests of a batch, keyed by the batch task id; stored only for non-empty
     * batches and removed as a group when finished or cancelled.
     */
    private Map<UUID, List<OperationTracker>> batchTraces;

    static {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-gr-application", GROK_HEADER_VALUE);
        headers.put("DeviceApplication", GROK_HEADER_VALUE);
        headers.put("X-Device-Type-Id", DEVICE_TYPE_ID);
        // Both application headers carry the same value, and the read-only wrapper keeps any
        // request from changing the shared defaults.
        defaultHeaders = Collections.unmodifiableMap(headers);
    }

    /**
     * Only stores its collaborators and starts with empty trace maps; no network work happens
     * until execute is called.
     */
    public GrokNetworkExecutor(
            String version, String osVersion, String make, String model, RequestQueue httpClient,
            RequestFactory requestBuilder, GrokUrlBuilder urlFactory,
            GrokResponseProcessor responseProcessor, AppConfig endpoints, AnalyticsReporter metrics) {

        // These four values are added to the headers of every single request and every batch.
        appVersion = version;
        this.osVersion = osVersion;
        this.hwMake = make;
        this.hwModel = model;

        this.httpClient = httpClient;
        this.requestBuilder = requestBuilder;
        this.urlFactory = urlFactory;
        this.responseProcessor = responseProcessor;
        this.endpoints = endpoints;
        this.metrics = metrics;

        this.singleTraces = new HashMap<>();
        this.batchTraces = new HashMap<>();
    }

    @Override
    public void execute(SingleRequestTask singleRequestTask) {
        GrokServiceRequest grokRequest = singleRequestTask.getRequest();
        // A trace is kept only when the request asks for one; its key is the task id, which the
        // listeners later use to finish or cancel it.
        if (grokRequest.getTrace() != null) {
            OperationTracker requestTracker = buildTrace(grokRequest);
            UUID key = singleRequestTask.getId();
            singleTraces.put(key, requestTracker);
        }

        // The request is built before the cancellation check, so an unsupported HTTP method makes
        // buildRequest throw a RuntimeException even for a task that is already canceled.
        final HttpRequest request = buildRequest(
                grokRequest,
                null,
                singleResponseListener(singleRequestTask),
                singleErrorListener(singleRequestTask));
        // A task canceled before queueing never reaches the network: its trace is cancelled and
        // removed, and the task gets a CancellationException instead of a response.
        if (singleRequestTask.isCanceled()) {
            cancelSingleTrace(singleRequestTask.getId());
            logger.warn(DataClassification.NONE, false, "Single task canceled before request");
            singleRequestTask.handleException(new CancellationException("before request"));
            return;
        }
        try {
            // The trace starts right before addRequest. On PreRequestException it is cancelled and
            // removed, the failure is logged under the request's operation name and the task
            // receives it wrapped in a ResponseException.
            startSingleTrace(singleRequestTask.getId());
            this.httpClient.addRequest(request);
        } catch (PreRequestException e) {
            cancelSingleTrace(singleRequestTask.getId());
            metrics.logError(e, grokRequest.getOperation().toString(), "PreRequestException");
            singleRequestTask.handleException(new ResponseException(e, grokRequest));
        }
    }

    @Override
    public void execute(RequestBatch batchRequestTask) {
        // The integer keys identify each request within the batch. The same keys pair the built
        // HttpRequests here and find the original requests again when batchResponseListener
        // receives results.
        Map<Integer, GrokServiceRequest> batchRequestMap =
                batchRequestTask.getRequestsToPerform();

        // Create traces
        List<OperationTracker> traces =
                new ArrayList<>(buildTraces(batchRequestMap.values()));
        // buildTraces makes one trace per request, so the list is empty, and nothing is stored,
        // only when the batch itself is empty.
        if (traces.size() > 0) {
            batchTraces.put(batchRequestTask.getId(), traces);
        }

        // Pair up the built requests with their keys for processing when the batch is done.
        Map<Integer, HttpRequest> httpRequestMap = new HashMap<>(batchRequestMap.size());
        for (Map.Entry<Integer, GrokServiceRequest> grokRequestEntry : batchRequestMap.entrySet()) {
            // Each entry gets a success listener that ignores its argument and no error listener;
            // entry results reach the task through the batch-level listeners created below.
            final HttpRequest request = buildRequest(
                    grokRequestEntry.getValue(),
                    null,
                    response -> noOp((k_2) response),
                    null);

            // Register the request for later
            httpRequestMap.put(grokRequestEntry.getKey(), request);

            grokRequestEntry.getValue().getOperation();
        }

        // Cancellation is checked only after every entry request is built, so a bad method in any
        // entry still throws first. A canceled batch cancels all its traces and the task gets a
        // CancellationException.
        if (batchRequestTask.isCanceled()) {
            logger.warn(DataClassification.NONE, false, "Batch request canceled before request");
            cancelBatchTraces(batchRequestTask.getId());
            batchRequestTask.handleException(new CancellationException("before batch request"));
            return;
        }

        // One BatchRequest carries all entries and is posted to the configured base URL with
        // "/batch" appended.
        final BatchRequest request = requestBuilder.createBatch(
                httpRequestMap,
                String.format("%s/batch", endpoints.getBaseUrl()),
                batchResponseListener(batchRequestTask),
                batchErrorListener(batchRequestTask));

        // Create, apply headers and send the request
        applyHeaders(request);

        try {
            // On PreRequestException the whole batch fails at once: its traces are cancelled, the
            // error is logged under the fixed name GetBatch and the task receives a BatchFailure
            // holding the number of requests.
            startBatchTraces(batchRequestTask.getId());
            httpClient.addBatch(request);
        } catch (PreRequestException e) {
            cancelBatchTraces(batchRequestTask.getId());
            metrics.logError(e, "GetBatch", "PreRequestException");
            batchRequestTask.handleException(new BatchFailure(e, batchRequestMap.size()));
        }
    }

    // A code counts as successful if the task lists it, or if it is in the 2xx range.
    private boolean checkSuccessfulCode(SingleRequestTask singleRequestTask, int statusCode) {
        // Task-specific codes are checked first so they can accept codes outside 2xx. For example,
        // with {304} listed, 304 passes; with nothing listed, 299 passes while 300 and 404 fail.
        if (singleRequestTask.getAdditionalSuccessfulCodes().contains(statusCode)) {
            return true;
        }
        return statusCode >= 200 && statusCode < 300;
    }

    // Listener body that ignores the response.
    private static void noOp(k_2 response) {

    }

    // Builds a GrokResponse from the raw network response and the processing results.
    private static GrokResponse buildResponse(
            GrokResource data, k_2 rawResponse, boolean includeHeaders,
            String responseBody, boolean triedParse, Exception exception) {

        // Headers come from the raw response only when includeHeaders is set. The b bytes are
        // turned into a String with the platform default charset, apart from responseBody, which
        // is the decoded or unwrapped body chosen by the caller.
        Map<String, String> headers = includeHeaders ? rawResponse.c : null;
        return new GrokResponse(
                data,
                rawResponse.a,
                rawResponse.b != null ? new String(rawResponse.b) : null,
                headers,
                responseBody,
                triedParse,
                exception);
    }

    /**
     * Chooses one of three paths from the request's body policy: full processing into a resource,
     * the body string only, or neither when the policy is null or asks for neither. Decoding and
     * processing failures are returned inside the response instead of thrown, and on those paths
     * headers are always included.
     */
    private GrokResponse parseResponse(GrokServiceRequest grokRequest,
            k_2 networkResponse) {

        if (grokRequest.getResponseBodyPolicy() != null
                && grokRequest.getResponseBodyPolicy().shouldProcess()) {
            // This request had instructions to process the body.
            GrokResource resource;
            GrokServiceResponse grokResponse;
            try {
                // parseRawResponse decodes as UTF-8. Its UnsupportedEncodingException is an
                // IOException and lands in this catch, giving a response with no resource and no
                // body string.
                grokResponse = parseRawResponse(networkResponse);

            } catch (IOException e) {
                // The raw body could not be decoded; hand the exception back for handling.
                return buildResponse(
                        null,
                        networkResponse,
                        true,
                        null,
                        false,
                        e);
            }

            try {
                // Any exception from the response processor is logged under the request's
                // operation and returned together with the already decoded body, so the caller can
                // still read it.
                resource = responseProcessor.process(grokRequest, grokResponse);
            } catch (Exception e) {
                metrics.logError(e, grokRequest.getOperation().toString(), "GrokProcessException");
                logger.error(
                        DataClassification.NONE,
                        false,
                        "Error in processing response", e);
                // Processing the response failed, so it is returned with the exception.
                return buildResponse(
                        null,
                        networkResponse,
                        true,
                        grokResponse.getBody(),
                        false,
                        e);
            }

            String unwrappedBody;
            // The body string is kept only when the policy also asks for it. For example,
            // shouldProcess true and shouldReturnBody false gives a resource with a null body
            // string.
            if (grokRequest.getResponseBodyPolicy().shouldReturnBody()) {
                unwrappedBody = grokResponse.getBody();
            } else {
                unwrappedBody = null;
            }

            // triedParse is true only when processing produced a resource; a null result from the
            // processor counts as not parsed.
            return buildResponse(
                    resource,
                    networkResponse,
                    grokRequest.shouldIncludeHeaders(),
                    unwrappedBody,
                    resource != null,
                    null);
        }
        // Reached when no processing is requested but the body is wanted. The body is decoded as
        // UTF-8 without the response processor, so the resource is null.
        if (grokRequest.getResponseBodyPolicy() != null
                && grokRequest.getResponseBodyPolicy().shouldReturnBody()) {
            // Only the body as a string is wanted
            String responseBody;
            try {
                responseBody = new String(networkResponse.b, "UTF-8");
            } catch (IOException ioException) {
                return buildResponse(
                        null,
                        networkResponse,
                        true,
                        null,
                        false,
                        ioException);
            }
            return buildResponse(
                    null,
                    networkResponse,
                    grokRequest.shouldIncludeHeaders(),
                    responseBody,
                    false,
                    null);
        }
        // A policy that asks for neither processing nor the body is only logged at debug level;
        // the response still goes back without resource or body.
        if (grokRequest.getResponseBodyPolicy() != null) {
            // No handling for this policy, log it
            logger.debug(DataClassification.NONE, false,
                    "didn't try to handle body for policy: %s", grokRequest.getResponseBodyPolicy());
        }
        // Otherwise return the response without a resource or body string.
        return buildResponse(
                null,
                networkResponse,
                grokRequest.shouldIncludeHeaders(),
                null,
                false,
                null);
    }

    /**
     * Labels the error by the first instanceof check that matches, so this order decides the label
     * when an error is an instance of several of these types. For example, a B.s_2 gives the name
     * "RequestFailure:Timeout" with detail "Metric: <source> Detail: <method>".
     */
    private void reportFailure(t_2 ex, String source, String method) {
        String errorClass;
        if (ex instanceof B.s_2) {
            errorClass = "Timeout";
        } else if (ex instanceof l_2) {
            errorClass = "NoConnection";
        } else if (ex instanceof B.a_2) {
            errorClass = "AuthFailure";
        } else if (ex instanceof r_2) {
            errorClass = "ServerError";
        } else if (ex instanceof j_2) {
            errorClass = "NetworkError";
        } else {
            errorClass = "Unspecified";
        }
        metrics.logWarning("RequestFailure:" + errorClass, "Metric: " + source + " Detail: " + method);
        // Errors of type B.a_2 also log their message under a second warning name, in addition to
        // the classified warning above.
        if (ex instanceof B.a_2) {
            metrics.logWarning("RequestFailure:AuthFailureError", ex.getMessage());
        }
    }

    /**
     * Applies the default and device headers to the batch request.
     *
     * @param request The request
     */
    private void applyHeaders(BatchRequest request) {
        // Starts from a mutable copy, since defaultHeaders is read-only, then adds the device
        // values. At batch level no per-request or context headers are added; each entry got those
        // in buildRequest.
        Map<String, String> headers = new HashMap<>(defaultHeaders);
        headers.put("x-gr-application-version", this.appVersion);
        headers.put("x-gr-os-version", this.osVersion);
        headers.put("x-gr-hw-make", this.hwMake);
        headers.put("x-gr-hw-model", this.hwModel);
        request.setHeaders(headers);
    }

    private void startBatchTraces(UUID batchId) {
        // Starting leaves the entry in the map; finish or cancel removes it later.
        List<OperationTracker> traceList = batchTraces.get(batchId);
        if (traceList != null) {
            for (OperationTracker trace : traceList) {
                trace.start(metrics);
            }
        }
    }

    private void startSingleTrace(UUID singleTraceId) {
        OperationTracker trace = singleTraces.get(singleTraceId);
        if (trace != null) {
            trace.start(metrics);
        }
    }

    private void cancelBatchTraces(UUID batchId) {
        // Cancelling removes the list, so a later finish or cancel for the same id finds nothing
        // and does nothing.
        List<OperationTracker> traceList = batchTraces.get(batchId);
        if (traceList != null) {
            for (OperationTracker trace : traceList) {
                trace.cancel(metrics);
            }
            batchTraces.remove(batchId);
        }
    }

    private void cancelSingleTrace(UUID singleTraceId) {
        // Cancelling removes the entry; an id with no trace, whether none was requested or it has
        // already ended, is ignored.
        OperationTracker trace = singleTraces.get(singleTraceId);
        if (trace != null) {
            trace.cancel(metrics);
            singleTraces.remove(singleTraceId);
        }
    }

    /**
     * Creates a network request from the {@code grokRequest} and {@code headers} inputs,
     * registering the listeners for success and failure.
     *
     * @param grokRequest {@link GrokServiceRequest} specifying the Grok endpoint to call
     * @param headers {@link Map} additional headers. Can be {@code null} if none are needed
     * @param successListener listener to handle returning the expected response
     * @param errorListener listener to handle returning the errored response
     *
     * @return {@link HttpRequest} being submitted for network I/O execution
     */
    private HttpRequest buildRequest(
            GrokServiceRequest grokRequest,
            Map<String, String> headers,
            B.o_2.b_2<k_2> successListener,
            B.o_2.a_2 errorListener) {

        // Only method strings present as keys in ResponseHelper.methodCodes are accepted. Any
        // other throws before anything is built, and this exception reaches the execute callers
        // directly.
        Map<String, Integer> methodCodes = ResponseHelper.methodCodes;
        if (!methodCodes.containsKey(grokRequest.getMethod())) {
            throw new RuntimeException(
                    "Unsupported or malformed HTTP Method[" + grokRequest.getMethod() + "]");
        }

        // Every caller in this class passes null, so a fresh map is made; a non-null map would be
        // changed in place.
        if (headers == null) {
            headers = new HashMap<>();
        }

        // Header precedence follows the put order: defaults, then device values, then the
        // request's own headers, which can overwrite both, then method-specific headers and the
        // page header, and last the context headers, which override everything. For example, a
        // context Content-Type replaces the application/json set below.
        headers.putAll(defaultHeaders);
        headers.put("x-gr-application-version", this.appVersion);
        headers.put("x-gr-os-version", this.osVersion);
        headers.put("x-gr-hw-make", this.hwMake);
        headers.put("x-gr-hw-model", this.hwModel);
        headers.putAll(grokRequest.getHeaders());
        final int methodCode = methodCodes.get(grokRequest.getMethod()).intValue();
        final String url = resolveUrl(grokRequest);

        // The request is created with no body and gets its headers only at the end, because the
        // switch below still adds to the map and may set the body.
        final HttpRequest request = requestBuilder.createRequest(
                methodCode,
                url,
                null,
                successListener,
                errorListener);

        // Some requests use content type, some cacheing. Others need nothing additional.
        switch (methodCode) {
            // Codes 1 and 2 always get a JSON Content-Type; the body is set only when the request
            // has one.
            case 1:
            case 2:
                headers.put("Content-Type", "application/json");
                if (grokRequest.getBody() != null) {
                    request.setBody(grokRequest.getBody());
                }
                break;
            // Codes 0 and 4 add the standard conditional headers when the request has an ETag or
            // last-modified value, so the server may answer that nothing changed.
            case 0:
            case 4:
                if (grokRequest.getETag() != null) {
                    headers.put("If-None-Match", grokRequest.getETag());
                }
                if (grokRequest.getLastModified() != null) {
                    headers.put("If-Modified-Since", grokRequest.getLastModified());
                }
                break;
            // Any other code adds a JSON Content-Type only for DeleteReadingSessionRequest.
            default:
                if (grokRequest instanceof DeleteReadingSessionRequest) {
                    headers.put("Content-Type", "application/json");
                }
        }

        // The page header is added only when the context holds the value; the context headers
        // applied next can still overwrite it.
        String applicationPage = grokRequest.getContext().getValue("x-gr-application-page");
        if (applicationPage != null) {
            headers.put("DeviceApplicationPage", applicationPage);
        }

        headers.putAll(grokRequest.getContext().getHeaders());
        request.setHeaders(headers);
        return request;
    }

    /**
     * Gets the URL based on the request type.
     *
     * @param grokRequest {@link GrokServiceRequest} specifying the Grok endpoint to call
     *
     * @return {@link String} showing what endpoint we are calling
     */
    private String resolveUrl(GrokServiceRequest grokRequest) {
        return (grokRequest instanceof LegacyApiRequest) ?
                urlFactory.buildUrl(grokRequest).toString() :
                urlFactory.buildUrlWithPath(grokRequest).toString();
    }

    /**
     * Removes the cached item for the given request if it is a write request.
     *
     * @param request The request whose cached item may be removed.
     */
    private void invalidateCache(GrokServiceRequest request) {
        // Method names are compared exactly, so "post" or "GET" leave the cache untouched.
        if (request.getMethod().equals("POST") ||
                request.getMethod().equals("PUT") ||
                request.getMethod().equals("DELETE")) {
            GrokCacheManager.remove(GrokResourceUtils.getCacheKey(request));
        }
    }

    /**
     * Makes one trace per request, in iteration order, with the same naming as buildTrace. For
     * example, a GetObjectRequest with object id x1 is named "GetObjectRequest_x1", and any other
     * request is named by its class's simple name alone.
     */
    protected List<OperationTracker> buildTraces(
            Collection<GrokServiceRequest> batchRequests) {
        List<OperationTracker> traces = new ArrayList<>();
        for (GrokServiceRequest requestEntry : batchRequests) {
            StringBuilder traceNameBuilder = new StringBuilder();
            traceNameBuilder.append(requestEntry.getClass().getSimpleName());
            if (requestEntry instanceof GetObjectRequest) {
                String objectId = ((GetObjectRequest)requestEntry).getObjectId();
                traceNameBuilder.append("_");
                traceNameBuilder.append(objectId);
            }

            String traceName = traceNameBuilder.toString();
            OperationTracker entryTracker = new OperationTracker(traceName);
            traces.add(entryTracker);
        }
        return traces;
    }

    /**
     * Uses the same naming rule as buildTraces for one request. The trace is not started here;
     * execute starts it just before queueing.
     */
    protected OperationTracker buildTrace(GrokServiceRequest singleRequest) {
        StringBuilder traceNameBuilder = new StringBuilder();
        traceNameBuilder.append(singleRequest.getClass().getSimpleName());
        if (singleRequest instanceof GetObjectRequest) {
            String objectId = ((GetObjectRequest)singleRequest).getObjectId();
            traceNameBuilder.append("_");
            traceNameBuilder.append(objectId);
        }

        String traceName = traceNameBuilder.toString();
        OperationTracker entryTracker = new OperationTracker(traceName);
        return entryTracker;
    }

    private void finishBatchTraces(UUID batchId) {
        // Finishing reports each trace through metrics and removes the list, so a later finish or
        // cancel for the same batch does nothing.
        List<OperationTracker> traceList = batchTraces.get(batchId);
        if (traceList != null) {
            for (OperationTracker trace : traceList) {
                trace.finish(metrics);
            }
            batchTraces.remove(batchId);
        }
    }

    private void finishSingleTrace(UUID singleTraceId) {
        // Finishing removes the entry, so a trace is ended at most once.
        OperationTracker trace = singleTraces.get(singleTraceId);
        if (trace != null) {
            trace.finish(metrics);
            singleTraces.remove(singleTraceId);
        }
    }

    /**
     * A network failure of the whole batch cancels all its traces and is classified once under
     * GetBatch. A count of -1 and a false flag are then logged for each entry's metric key, and
     * the task receives the error itself.
     */
    private B.o_2.a_2 batchErrorListener(RequestBatch batchRequestTask) {
        return new B.o_2.a_2() {
            @Override
            public void a(final t_2 error) {
                cancelBatchTraces(batchRequestTask.getId());
                reportFailure(error, "GetBatch", "BatchRequest");
                for (Map.Entry<Integer, GrokServiceRequest> entry : batchRequestTask
                        .getRequestsToPerform().entrySet()) {
                    metrics.logCount(entry.getValue().getMetricKey(), -1,
                            "VolleyError: " + error);
                    metrics.logFlag(entry.getValue().getMetricKey(), Boolean.FALSE,
                            "StatusCode: -1 VolleyError: =" + error);
                }
                batchRequestTask.handleException(error);
            }
        };
    }

    /**
     * Receives a map from the keys given in execute to per-entry results. Each entry is matched to
     * its request in the task's map, parsed and stored under the same key, and all parsed
     * responses go to the task in one handleResponses call.
     */
    private B.o_2.b_2<Map> batchResponseListener(RequestBatch batchRequestTask) {
        return new B.o_2.b_2<Map>() {
            @Override
            public void onResponse(final Map batchResponse) {
                Map<Integer, GrokServiceRequest> requestMap = batchRequestTask.getRequestsToPerform();
                Map<Integer, GrokResponse> originalResponseList = new HashMap<>(requestMap.size());

                // Traces are finished before any parsing, so a failure while parsing below cannot
                // leave them in the map.
                finishBatchTraces(batchRequestTask.getId());

                for (Object o : batchResponse.entrySet()) {
                    Map.Entry responseEntry = (Map.Entry) o;
                    GrokServiceRequest originalRequest = requestMap.get(responseEntry.getKey());
                    // Cache removal for write methods runs for each returned entry, before
                    // parsing.
                    invalidateCache(originalRequest);
                    k_2 currentResponse = (k_2) responseEntry.getValue();
                    // currentResponse.a is logged as the count value, with a true flag, for each
                    // returned entry.
                    metrics.logCount(originalRequest.getMetricKey(), currentResponse.a, null);
                    metrics.logFlag(originalRequest.getMetricKey(), Boolean.TRUE, "StatusCode: "
                            + currentResponse.a);
                    GrokResponse processedResponse;

                    // A parse failure affects only its own entry: it gets a response built from
                    // the raw values with the exception attached, and the loop moves on.
                    try {
                        processedResponse = parseResponse(originalRequest, currentResponse);
                    } catch (Exception e) {
                        metrics.logError(e, originalRequest.getOperation().toString(),
                                "ProcessException");
                        processedResponse = new GrokResponse(null, currentResponse.a,
                                currentResponse.b != null ? new String(currentResponse.b) : null,
                                currentResponse.c, null, false, e);
                        originalResponseList.put((Integer) responseEntry.getKey(), processedResponse);
                        logger.errorWithException(
                                DataClassification.NONE,
                                false,
                                "Process part of batch response failed", e);
                        // continue skips the put below, since the failure response is already
                        // stored under this key.
                        continue;
                    }

                    originalResponseList.put((Integer) responseEntry.getKey(), processedResponse);
                }

                // Only entries present in the batch response get a result; a request with no
                // matching entry is absent from the map given to the task.
                batchRequestTask.handleResponses(originalResponseList);

                // Convert the request types to count
                Map<String, Integer> requestCounts = new HashMap<>(requestMap.size());
                for (GrokServiceRequest request : requestMap.values()) {
                    String className = request.getClass().getSimpleName();
                    className = className.isEmpty() ? "<anonymous>" : className;
                    int curCount = 0;
                    if (requestCounts.containsKey(className)) {
                        curCount = requestCounts.get(className);
                    }
                    curCount++;
                    requestCounts.put(className, curCount);
                }

                StringBuilder digestBuilder = new StringBuilder();
                List<String> classNames = new ArrayList<>(requestCounts.keySet());
                // Sorting keeps the digest order stable. For example, requests of classes B, A, A
                // give "A: 2<tab>B: 1<tab>".
                Collections.sort(classNames);
                for (String requestClassName : classNames) {
                    digestBuilder.append(requestClassName);
                    digestBuilder.append(": ");
                    digestBuilder.append(requestCounts.get(requestClassName));
                    digestBuilder.append("\t");
                }
                logger.debug(
                        DataClassification.NONE,
                        false,
                        "Done executing batch requests: " + digestBuilder);
            }
        };
    }

    /**
     * Handles two cases. When error.a is not null it is parsed as a response and judged by
     * checkSuccessfulCode, so a task that lists this code can still succeed. Otherwise the failure
     * is classified by reportFailure and passed on wrapped in a PreRequestException.
     */
    private B.o_2.a_2 singleErrorListener(SingleRequestTask singleRequestTask) {
        return new B.o_2.a_2() {
            @Override
            public void a(t_2 error) {
                if (error.a != null) {
                    // The trace is finished rather than cancelled here, because error.a holds a
                    // response to parse.
                    finishSingleTrace(singleRequestTask.getId());
                    GrokResponse originalResponse = parseResponse(singleRequestTask.getRequest(), error.a);
                    final int statusCode = error.a.a;
                    metrics.logCount(singleRequestTask.getRequest().getMetricKey(), statusCode, null);
                    metrics.logFlag(singleRequestTask.getRequest().getMetricKey(), Boolean.FALSE, "StatusCode: "
                            + statusCode);

                    // For example, a 404 not in the task's extra codes fails here, while a listed
                    // 404 goes to onSuccess with the parsed response.
                    if (!checkSuccessfulCode(singleRequestTask, statusCode)) {
                        // This second request is built from the same service request; its URL is
                        // logged, and it is carried in the ResponseException with error.a, the
                        // parsed response and the original error.
                        final BaseRequest rerunRequest = buildRequest(
                                singleRequestTask.getRequest(),
                                null,
                                response -> noOp((k_2) response),
                                null);

                        metrics.logWarning("SingleRequest",
                                "ErrorCode:" + statusCode + " - " + singleRequestTask.getRequest().getOperation());
                        logger.error(
                                DataClassification.NONE,
                                false,
                                rerunRequest.getUrl() + " : " + statusCode);
                        singleRequestTask.handleException(new ResponseException(
                                "Non-successful HTTP response; code=" + statusCode,
                                rerunRequest,
                                error.a,
                                singleRequestTask.getRequest(),
                                originalResponse,
                                error));
                    } else {
                        logger.debug(
                                DataClassification.NONE,
                                false,
                                "Done executing single %s with HTTP status code: %s",
                                singleRequestTask.getRequest().getClass().getSimpleName(),
                                statusCode);
                        // The code is accepted as successful for this task
                        singleRequestTask.onSuccess(originalResponse);
                    }
                } else {
                    // With no response to parse, the trace is cancelled and the failure classified
                    // under the request's operation name.
                    cancelSingleTrace(singleRequestTask.getId());
                    reportFailure(error, singleRequestTask.getRequest().getOperation().toString(),
                            "SingleRequest");
                    singleRequestTask.handleException(new ResponseException(
                            new PreRequestException(
                                    error.getMessage(),
                                    null,
                                    error),
                            singleRequestTask.getRequest()));
                }
            }
        };
    }

    /**
     * Handles a completed request in a fixed order: finish the trace, log metrics, remove the
     * cache after a successful write, then parse. A parse exception ends in a ResponseException
     * without a parsed response, a code failing checkSuccessfulCode ends in one that carries the
     * parsed response, and any other result goes to onSuccess.
     */
    private B.o_2.b_2<k_2> singleResponseListener(
            SingleRequestTask singleRequestTask
    ) {
        return new B.o_2.b_2<k_2>() {
            @Override
            public void onResponse(k_2 response) {
                finishSingleTrace(singleRequestTask.getId());
                metrics.logCount(singleRequestTask.getRequest().getMetricKey(), response.a, null);
                metrics.logFlag(singleRequestTask.getRequest().getMetricKey(), Boolean.TRUE, "StatusCode: "
                        + response.a);
                GrokServiceRequest request = singleRequestTask.getRequest();
                // The cache is removed only when the code passes. For example, a POST returning
                // 201 removes it, while a POST returning 500 keeps it.
                if (checkSuccessfulCode(singleRequestTask, response.a)) {
                    invalidateCache(request);
                }

                GrokResponse returnResponse;
                // Parsing happens before the success check so that the parsed response can be
                // attached to the failure exception below.
                try {
                    returnResponse = parseResponse(request, response);
                } catch (Exception ex) {
                    // The request carried by this exception is rebuilt from the service request,
                    // with a success listener that ignores its argument and no error listener.
                    final HttpRequest rerunRequest = buildRequest(
                            singleRequestTask.getRequest(),
                            null,
                            value -> noOpProcess((k_2) value),
                            null);

                    metrics.logError(ex, request.getOperation().toString(), "ProcessException");
                    singleRequestTask.handleException(new ResponseException(
                            "ProcessResponse exception (unexpected)",
                            rerunRequest,
                            response,
                            request,
                            null,
                            ex));
                    return;
                }

                // A code that fails checkSuccessfulCode still gets its parsed response passed
                // along, inside the exception instead of onSuccess.
                if (!checkSuccessfulCode(singleRequestTask, response.a)) {

                    final HttpRequest rerunRequest = buildRequest(
                            singleRequestTask.getRequest(),
                            null,
                            value -> noOpFailure((k_2) value),
                            null);
                    metrics.logWarning("SingleRequest", "ErrorCode:" + response.a);

                    singleRequestTask.handleException(new ResponseException(
                            "Non-successful HTTP response; code=" + response.a,
                            rerunRequest,
                            response,
                            request,
                            returnResponse,
                            null));
                } else {
                    logger.debug(
                            DataClassification.NONE,
                            false,
                            "Done executing single %s with HTTP status code: %s",
                            singleRequestTask.getRequest().getClass().getSimpleName(),
                            response.a);
                    singleRequestTask.onSuccess(returnResponse);
                }
            }

            // Listener bodies that ignore the response.
            private void noOpProcess(k_2 response) {

            }

            private void noOpFailure(k_2 response) {

            }
        };
    }

    /**
     * Wraps the raw network response in a GrokServiceResponse, decoding the body as UTF-8.
     *
     * @param response raw network response object
     *
     * @return a GrokServiceResponse object with raw strings included
     */
    private GrokServiceResponse parseRawResponse(k_2 response)
            throws UnsupportedEncodingException {
        // Decodes the b bytes as UTF-8. UnsupportedEncodingException is a subclass of IOException,
        // which is what the caller catches.
        return new GrokServiceResponse(
                response.a,
                new String(response.b, "UTF-8"),
                response.c);
    }
}
