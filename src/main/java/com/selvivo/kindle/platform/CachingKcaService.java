package com.selvivo.kindle.platform;

import android.util.Pair;

import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.kindle.grok.GrokResource;
import com.amazon.kindle.grok.GrokResourceUtils;
import com.amazon.kindle.grok.NullResource;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.security.DataClassification;
import com.selvivo.android.log.Log;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CachingKcaService delegates to the KcaService it wraps, caching the results from the service
 * it wraps along the way.
 */
public class CachingKcaService implements KcaService {

    private static final Log LOG = new Log("GR.Kca.Caching");

    private final KcaService kcaService;

    public CachingKcaService(KcaService kcaService) {
        this.kcaService = kcaService;
    }

    @Override
    public void execute(KcaSingleTask kcaSingleTask) {
        final GrokServiceRequest request = kcaSingleTask.getRequest();
        // The cache is read even for skip-cache requests; the skip check only decides whether the
        // result is used.
        final GrokResource grokResource = GrokCacheManager.getResource(GrokResourceUtils.getKey(request), true, true);

        if (grokResource != null && !request.isSkipCache()) {
            // A cached NullResource becomes a null resource in the response, not a fetch.
            kcaSingleTask.onSuccess(new KcaResponse(
                    transformNullResourceType(grokResource)));
        } else {
            kcaService.execute(kcaSingleTask);
        }
    }

    @Override
    public void execute(KcaBatchTask kcaTask) {
        final Map<Integer, GrokServiceRequest> allRequests = kcaTask.getRequestsToPerform();
        // Keyed by request id
        final Map<Integer, KcaResponse> responsesForReturn = new HashMap<>(allRequests.size());
        final Map<Integer, GrokServiceRequest> uncachedRequests = new HashMap<>(allRequests.size());

        // Map<Request ID, Cache Key> for the first uncached request of each cache key
        final Map<Integer, String> idOfFirstToCacheKey = new HashMap<>(allRequests.size());

        // Map<Cache key> to the later requests sharing it, which are served
        // from the response of the first request with that key.
        final Map<String, List<Pair<Integer, GrokServiceRequest>>> dupesByCacheKey = new HashMap<>(allRequests.size());

        for(Map.Entry<Integer, GrokServiceRequest> entry : allRequests.entrySet()) {
            final GrokServiceRequest request = entry.getValue();
            final String cacheKey = GrokResourceUtils.getKey(request);
            final Integer requestId = entry.getKey();

            // Without a key a request cannot be cached or de-duplicated, so it is never put in the
            // dupe maps.
            if (cacheKey == null) { // Requests without a cache key are always fetched
                uncachedRequests.put(requestId, request);
                continue;
            }

            final GrokResource grokResource = GrokCacheManager.getResource(cacheKey, true, true);

            // Only the first request for a key is fetched; later ones with that key are recorded
            // as dupes and served from its response.
            if (grokResource == null || request.isSkipCache()) {
                List<Pair<Integer, GrokServiceRequest>> dupes = dupesByCacheKey.get(cacheKey);
                if (dupes != null) {
                    dupes.add(new Pair<>(requestId, request));
                } else {
                    idOfFirstToCacheKey.put(requestId, cacheKey);
                    dupesByCacheKey.put(cacheKey, new ArrayList<>());
                    uncachedRequests.put(requestId, request);
                }
            } else {
                responsesForReturn.put(requestId, new KcaResponse(transformNullResourceType(grokResource)));
            }
        }

        LOG.v(DataClassification.NONE, false,
                "Asked=%d; Cached=%d; HTTP=%d",
                allRequests.size(),
                responsesForReturn.size(),
                uncachedRequests.size());

        // Everything was cached, so the wrapped service is not called at all.
        if(uncachedRequests.isEmpty()) {
            kcaTask.handleResponses(responsesForReturn);
            LOG.v(DataClassification.NONE, false, "All %d requests served from cache", allRequests.size());
            return;
        }

        DelegateKcaBatchTask delegateTask = new DelegateKcaBatchTask(kcaTask) {
            @Override
            public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
                // Only the deduplicated uncached requests go to the wrapped service; the rest are
                // filled in from cache or dupes.
                return uncachedRequests;
            }

            @Override
            public void handleResponses(Map<Integer, KcaResponse> responses) {
                responsesForReturn.putAll(responses);

                // Copy each fetched response to the other requests with the same cache key,
                // so identical requests are only fetched once.
                for (Map.Entry<Integer, String> idToCacheKey : idOfFirstToCacheKey.entrySet()) {
                    Integer headRequestId = idToCacheKey.getKey();
                    String cacheKey = idToCacheKey.getValue();
                    KcaResponse kcaResponse = responses.get(headRequestId);
                    // With no response for the head request, its dupes also get no entry, so the
                    // caller sees them as missing.
                    if (kcaResponse == null) {
                        responsesForReturn.remove(headRequestId);
                    } else {
                        for (Pair<Integer, GrokServiceRequest> dupeRequestPair : dupesByCacheKey.get(cacheKey)) {
                            responsesForReturn.put(dupeRequestPair.first, kcaResponse);
                        }
                    }
                }
                kcaTask.handleResponses(responsesForReturn);
            }
        };

        kcaService.execute(delegateTask);
    }

    /**
     * Before returning resource to the caller, it transforms Null Resource to null
     * @param resource The cached resource
     * @return Null if resource is a Null resource, else resource
     */
    private GrokResource transformNullResourceType(GrokResource resource){
        // A NullResource is cached to mark a known empty result; callers get null for it.
        return (resource instanceof NullResource) ? null : resource;
    }
}
