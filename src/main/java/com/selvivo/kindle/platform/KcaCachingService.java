/*
 * Answers Grok requests from GrokCacheManager when a cached resource exists and the request does
 * not ask to skip the cache, and passes the rest to a delegate executor. For a batch it splits
 * requests into cache hits, requests without a cache key, and the first request of each group
 * sharing a key; only the last two kinds go to the delegate. When the delegate replies, the first
 * request's response is copied to the others sharing its key, merged with the cache hits, and
 * given to the original batch in one call.
 */
package com.selvivo.kindle.platform;

import android.util.Pair;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;

import logging.Logger;

import grok.tasks.GrokResponse;
import grok.tasks.RequestBatch;
import grok.tasks.SingleRequestTask;
import grok.tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A service based on KCA that serves resources found in the Grok cache instead of requesting them
 * from the server again, and sends requests for the same resource only once per batch.
 */
public class KcaCachingService implements TaskExecutor {
  private final TaskExecutor delegate;
  private static final Logger cacheLog = new Logger("GR.Kca.Caching");

  public KcaCachingService(TaskExecutor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(final SingleRequestTask handler) {
    final GrokServiceRequest request = handler.getRequest();
    final String resKey = GrokResourceUtils.getKey(request);
    final GrokResource resource =
        GrokCacheManager.getResource(resKey, true, true);
    // When request.isSkipCache() is true the cache is bypassed even on a hit, and the delegate always runs
    // the request.
    if (resource == null || request.isSkipCache()) {
      delegate.execute(handler);
    } else {
      // A NullResource hit is answered with a response holding a null resource, still without
      // running any request.
      final GrokResource cachedResource =
          resource instanceof NullResource ? null : resource;
      // The success callback runs at once, inside execute, on the caller's thread.
      handler.onSuccess(new GrokResponse(cachedResource));
    }
  }

  @Override
  public void execute(final RequestBatch handler) {
    final Map<Integer, GrokServiceRequest> requests = handler.getRequestsToPerform();
    final Map<Integer, GrokResponse> responses = new HashMap<Integer, GrokResponse>(requests.size());
    final Map<Integer, GrokServiceRequest> perform = new HashMap<Integer, GrokServiceRequest>(requests.size());
    final Map<Integer, String> keys = new HashMap<Integer, String>(requests.size());
    final Map<String, List<Pair<Integer, GrokServiceRequest>>> dup = new HashMap<String, List<Pair<Integer, GrokServiceRequest>>>(requests.size());

    // -- find cached responses/resources as needed
    for (final Map.Entry<Integer, GrokServiceRequest> next : requests.entrySet()) {
      final GrokServiceRequest request = next.getValue();
      final String resKey = GrokResourceUtils.getKey(request);
      final Integer id = next.getKey();
      // A request with no cache key cannot be looked up or grouped, so it always goes to the
      // delegate.
      if (resKey == null) {
        perform.put(id, request);
        continue;
      }

      final GrokResource resource =
          GrokCacheManager.getResource(resKey, true, true);
      if (resource != null && !request.isSkipCache()) {
        final GrokResource cachedResource =
            resource instanceof NullResource ? null : resource;
        responses.put(id, new GrokResponse(cachedResource));
      } else {
        // Example: ids 1 and 2 share key K and both miss the cache; id 1 is put in perform and
        // keys, while id 2 is only added to dup[K], so one request serves both.
        final List<Pair<Integer, GrokServiceRequest>> duplicates = dup.get(resKey);
        if (duplicates == null) {
          keys.put(id, resKey);
          dup.put(resKey, new ArrayList<Pair<Integer, GrokServiceRequest>>());
          perform.put(id, request);
        } else {
          duplicates.add(new Pair<Integer, GrokServiceRequest>(id, request));
        }
      }
    }

    cacheLog.info(DataClassification.NONE, false, "Asked=%d; Cached=%d; HTTP=%d", requests.size(), responses.size(), perform.size());

    // When every request was a cache hit, the handler gets the responses at once and the delegate
    // is never called.
    if (perform.isEmpty()) {
      // -- every response came from the cache
      handler.handleResponses(responses);
      cacheLog.info(DataClassification.NONE, false, "All %d requests served from cache", requests.size());
    } else {
      // The wrapper limits the delegate to the requests in perform and rebuilds the full response
      // map before reaching the original batch.
      final RequestBatch cachingHandler = new DelegatingBatchRequest(handler) {
        @Override
        public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
          return perform;
        }

        @Override
        public void handleResponses(final Map nowResponses) {
          responses.putAll(nowResponses);
          // Continuing the example, a delegate reply of {1: R} sets responses 1 and 2 to R; if id
          // 1 had no reply, id 2 gets none either and both stay absent from the map passed on.
          for (final Map.Entry<Integer, String> next : keys.entrySet()) {
            final Integer id = next.getKey();
            final GrokResponse response = (GrokResponse) nowResponses.get(id);
            if (response == null) {
              responses.remove(id);
            } else {
              final List<Pair<Integer, GrokServiceRequest>> duplicates = dup.get(next.getValue());
              for (final Pair<Integer, GrokServiceRequest> pair : duplicates) {
                responses.put(pair.first, response);
              }
            }
          }
          handler.handleResponses(responses);
        }
      };
      delegate.execute(cachingHandler);
    }
  }
}
