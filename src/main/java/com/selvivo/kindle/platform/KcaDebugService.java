/*
 * Wraps each single request and batch given to a delegate executor so that exceptions are logged
 * before the original handler sees them. For batches it also counts every request in the handler's
 * debug map by response status and cache flags, logs a failure summary when any response is
 * missing or failed, and logs a verbose summary whenever other counts exist. The responses are
 * then passed on unchanged.
 */
package com.selvivo.kindle.platform;

import com.amazon.security.DataClassification;

import logging.Logger;

import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import app.common.MapCounter;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A service based on KCA that logs exceptions and batch response summaries before passing them on
 * to the handlers.
 */
public class KcaDebugService implements TaskExecutor {
  private final TaskExecutor delegate;
  private GrokUrlBuilder urlBuilder;
  private static final Logger debugLog = new Logger("GR.Kca.Debug");

  public KcaDebugService(final TaskExecutor delegate, final GrokUrlBuilder builder) {
    this.delegate = delegate;
    urlBuilder = builder;
  }

  @Override
  public void execute(final SingleRequestTask handler) {
    delegate.execute(new DelegatingRequest(handler) {
      @Override
      public boolean handleException(final Exception e) {
        logException(e);
        // The handler's return value passes straight through, so logging never changes whether the
        // exception counts as handled.
        return handler.handleException(e);
      }
    });
  }

  private void logException(final Exception e) {
    try {
      debugLog.error(DataClassification.NONE, false, e, "KcaService exception");
    } catch (final Exception x) {
      // If logging itself throws, a warning is tried instead so the failure does not reach the
      // caller.
      debugLog.warn(DataClassification.NONE, false, e, "Failed while trying to log exception =(");
    }
  }

  @Override
  public void execute(final RequestBatch handler) {
    delegate.execute(new DelegatingBatchRequest(handler) {
      @Override
      public boolean handleException(final Exception e) {
        logException(e);
        return handler.handleException(e);
      }

      @Override
      public void handleResponses(final Map responses) {
        final SortedMap<String, Integer> failDetails = new TreeMap<String, Integer>();
        final SortedMap<String, Integer> verboseDetails = new TreeMap<String, Integer>();

        int errors = 0;
        // The loop runs over the debug map's keys, not the responses, which is how a request
        // without a response is found and counted as "missing".
        for (final Map.Entry next : handler
            .getRequestsDebug().entrySet()) {
          final GrokResponse response = (GrokResponse) responses.get(next.getKey());

          if (response == null) {
            MapCounter.incrementCount(failDetails, "missing");
            errors++;
            debugLog.info(DataClassification.CONFIDENTIAL, true, "response missing for request: %s", next.getValue());
            continue;
          }

          // A 404 is counted as verbose, not as an error; any other non-success code adds an error
          // keyed by its code. Example: replies 200, 404 and 500 plus one missing give errors 2,
          // failDetails {500: 1, missing: 1} and verboseDetails {404: 1, success: 1}.
          if (response.getHttpStatusCode() == 404) {
            MapCounter.incrementCount(verboseDetails, "404");
          } else if (response.isSuccessStatus()) {
            MapCounter.incrementCount(verboseDetails, "success");
          } else {
            errors++;
            MapCounter.incrementCount(failDetails, Integer.toString(response.getHttpStatusCode()));
          }

          // This second count does not depend on status: isSuccessful counts under "cached", and
          // otherwise a from-cache response counts under "processed".
          if (response.isSuccessful()) {
            MapCounter.incrementCount(verboseDetails, "cached");
          } else {
            if (response.isFromCache()) {
              MapCounter.incrementCount(verboseDetails, "processed");
            }
          }

        }

        if (errors > 0) {
          // The total is the debug map size, so the example above logs "2 out of 4".
          debugLog.warn(DataClassification.NONE, false, "Batch failure(s); " + errors + " out of "
              + handler.getRequestsDebug().size());

          final StringBuilder msg = new StringBuilder("Batch/Failure Summary");
          // TreeMap keys keep the summary sorted, giving "Batch/Failure Summary\t500: 1\tmissing:
          // 1" for the example.
          for (final Map.Entry<String, Integer> next : failDetails.entrySet()) {
            msg.append("\t").append(next.getKey()).append(": ").append(next.getValue());
          }
          debugLog.debug(DataClassification.NONE, false, "%s", msg);
        }

        if (!verboseDetails.isEmpty()) {
          final StringBuilder msg = new StringBuilder("Batch/Verbose");
          for (final Map.Entry<String, Integer> next : verboseDetails.entrySet()) {
            msg.append("\t").append(next.getKey()).append(": ").append(next.getValue());
          }
          debugLog.info(DataClassification.NONE, false, "%s", msg);
        }

        // The responses reach the handler unchanged, whatever the counts show.
        handler.handleResponses(responses);
      }
    });
  }
}
