/*
 * Decorates another KcaService so that each task it runs is wrapped in a delegate that writes
 * diagnostics before handing control back to the original task. For single and batch tasks alike,
 * exceptions pass through debugException, which writes a summary at warning level and request,
 * header and body detail at verbose level, and then the original task's handleException decides
 * the result. Batch tasks also tally each response by outcome before the original handleResponses
 * runs. The wrapped service and the URL builder are supplied once in the constructor and shared by
 * all wrappers.
 */
package com.selvivo.kindle.platform;

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.http.HttpException;
import com.selvivo.kca.KcaBatchException;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaException;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.util.MapUtils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class DebugKcaService implements KcaService {
    /**
     * Inner service that actually performs the requests; it receives the wrapper tasks, so its
     * callbacks reach the logging code first rather than the caller's task.
     */
    private final KcaService kcaService;
    /**
     * Used only to rebuild the request URI for the exception summary.
     */
    private KcaUrlService urlService;
    private final static Log LOG = new Log("GR.Kca.Debug");

    public DebugKcaService(KcaService kcaService, KcaUrlService urlService) {
        this.kcaService = kcaService;
        this.urlService = urlService;
    }

    @Override
    public void execute(KcaSingleTask kcaTask) {
        // Anonymous delegate: every callback except handleException goes straight to kcaTask
        // through DelegateKcaSingleTask.
        DelegateKcaSingleTask debugTask = new DelegateKcaSingleTask(kcaTask) {
            @Override
            public boolean handleException(Exception e) {
                // Logging comes first; the boolean returned is whatever the original task returns,
                // so wrapping does not change how the exception is treated.
                debugException(e);
                return kcaTask.handleException(e);
            }
        };
        kcaService.execute(debugTask);
    }

    @Override
    public void execute(KcaBatchTask kcaTask) {
        DelegateKcaBatchTask debugTask = new DelegateKcaBatchTask(kcaTask) {
            @Override
            public void handleResponses(Map<Integer, KcaResponse> responses) {
                // totals counts failures keyed by "missing" or by status code text; details counts
                // 404s, successes and the cached/processed flags. TreeMap keeps keys sorted so the
                // summaries print in a stable order.
                SortedMap<String, Integer> totals = new TreeMap<String, Integer>();
                SortedMap<String, Integer> details = new TreeMap<String, Integer>();
                int failures = 0;
                // Walks the debug request map, not the responses, so each request is checked once
                // by its integer key and a response under any other key is never counted.
                for (Map.Entry<Integer, GrokServiceRequest> entry : getRequestsDebug().entrySet()) {
                    KcaResponse response = responses.get(entry.getKey());
                    if (response == null) {
                        MapUtils.incrementMapEntry(totals, "missing");
                        failures += 1;
                        LOG.v(DataClassification.CONFIDENTIAL, true, "response missing for request: %s", entry.getValue());
                    } else {
                        // A 404 is counted as a detail, not a failure, and is tested before
                        // isSuccessful. Example: a cached 200, an uncached unprocessed 404, an
                        // uncached unprocessed 500 and one missing response give failures=2,
                        // totals {500:1, missing:1}, details {404:1, cached:1, success:1}.
                        if (response.getHttpStatusCode() == 404) {
                            MapUtils.incrementMapEntry(details, "404");
                        } else if (response.isSuccessful()) {
                            MapUtils.incrementMapEntry(details, "success");
                        } else {
                            failures += 1;
                            MapUtils.incrementMapEntry(totals, Integer.toString(response.getHttpStatusCode()));
                        }
                        // Independent of the status branch above, so one response can add to both
                        // a status key and a flag key; cached takes priority over processed.
                        if (response.isFromCache()) {
                            MapUtils.incrementMapEntry(details, "cached");
                        } else if (response.isProcessed()) {
                            MapUtils.incrementMapEntry(details, "processed");
                        }
                    }
                }
                // Only missing responses and non-404 errors trigger the warning; the count is
                // reported against the size of the debug request map.
                if (failures > 0) {
                    LOG.w(DataClassification.NONE, false, "Batch failure(s); " + failures + " out of " + getRequestsDebug().size());
                    StringBuilder summary = new StringBuilder("Batch/Failure Summary");
                    for (Map.Entry<String, Integer> entry : totals.entrySet()) {
                        summary.append('\t');
                        summary.append(entry.getKey());
                        summary.append(": ");
                        summary.append(entry.getValue());
                    }
                    LOG.d(DataClassification.NONE, false, summary.toString());
                }
                // details can be empty only when no response was a 404 or a success and none was
                // cached or processed, or when there were no requests.
                if (!details.isEmpty()) {
                    StringBuilder summary = new StringBuilder("Batch/Verbose");
                    for (Map.Entry<String, Integer> entry : details.entrySet()) {
                        summary.append('\t');
                        summary.append(entry.getKey());
                        summary.append(": ");
                        summary.append(entry.getValue());
                    }
                    LOG.v(DataClassification.NONE, false, summary.toString());
                }
                // After the tallies are logged the original task receives the same responses map,
                // whatever the tallies show.
                kcaTask.handleResponses(responses);
            }

            @Override
            public boolean handleException(Exception e) {
                debugException(e);
                return kcaTask.handleException(e);
            }
        };
        kcaService.execute(debugTask);
    }

    /**
     * Does not rethrow: a failure while building or writing the log is caught, so the caller still
     * goes on to the task's own handleException. Exceptions that are not HttpException get a
     * single warning with the stack trace.
     */
    private void debugException(Exception e) {
        try {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                GrokServiceRequest grokRequest = null;
                KcaResponse response = null;
                // Only KcaException carries the request and response; for other HttpException
                // types both stay null and their lines are left out of the summary.
                if (e instanceof KcaException) {
                    KcaException kcaException = (KcaException) e;
                    grokRequest = kcaException.getGrokServiceRequest();
                    response = kcaException.getKcaResponse();
                }
                StringBuilder summary = new StringBuilder("HttpException/Summary");
                summary.append("\nFailureStage="); summary.append(httpException.getFailureStage());
                summary.append("\nException.class="); summary.append(httpException.getClass().getSimpleName());
                summary.append("\nException.message="); summary.append(httpException.getMessage());
                boolean isBatch = (e instanceof KcaBatchException);
                // For a batch the item count replaces the request dump, but the URI line below
                // still prints if the exception has a request.
                if (isBatch) {
                    summary.append("\nrequest.BatchRequest.items="); summary.append(((KcaBatchException)e).getBatchSize());
                } else if (grokRequest != null) {
                    summary.append("\nrequest.GrokServiceRequest="); summary.append(grokRequest.toString());
                }
                if (grokRequest != null) {
                    summary.append("\nrequest.HTTP.URI="); summary.append(urlService.buildUrl(grokRequest).toString());
                }
                if (response != null) {
                    summary.append("\nresponse.HTTP.statusCode="); summary.append(response.getHttpStatusCode());
                    summary.append("\nresponse.HTTP.statusString="); summary.append(response.getHttpStatusString());
                }
                if (response != null) {
                    // The summary only says whether a body exists; the body itself goes to the
                    // separate verbose entry below, tagged HIGHLY_CONFIDENTIAL like the headers.
                    String body = response.getHttpBody() == null ? "<none>" : "<yes; see verbose log entry>";
                    summary.append("\nresponse.HTTP.body_info="); summary.append(body);
                    summary.append("\nresponse.KCA.isProcessed="); summary.append(response.isProcessed());
                    summary.append("\nresponse.KCA.isSuccessful="); summary.append(response.isSuccessful());
                }
                String summaryString = summary.toString();
                LOG.w(DataClassification.NONE, false, summaryString);
                LOG.v(DataClassification.NONE, false, e, "HttpException/Exception");
                if (response != null && response.getHttpHeaders() != null) {
                    StringBuilder buffer = new StringBuilder("HttpException/Headers...");
                    for (String key : response.getHttpHeaders().keySet()) {
                        // Null header keys are skipped.
                        if (key != null) {
                            buffer.append("\n");
                            buffer.append(key);
                            buffer.append(": ");
                            buffer.append(response.getHttpHeaders().get(key));
                        }
                    }
                    LOG.v(DataClassification.HIGHLY_CONFIDENTIAL, true, buffer.toString());
                }
                if (response != null && response.getHttpBody() != null) {
                    String body = response.getHttpBody();
                    LOG.v(DataClassification.HIGHLY_CONFIDENTIAL, true, "HttpException/HttpBody...\n%s", body);
                }
            } else {
                LOG.w(DataClassification.NONE, false, e, "KcaService exception");
            }
        } catch (Exception loggingException) {
            LOG.e(DataClassification.NONE, false, e, "Failed while trying to log exception =(");
        }
    }
}
