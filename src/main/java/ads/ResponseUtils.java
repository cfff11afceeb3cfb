package ads;

import com.amazon.kindle.grok.GrokCollection;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceConstants;

import grok.tasks.GrokResponse;

/**
 * Reading counts out of KCA responses, and the delay between retries of a request.
 */
public final class ResponseUtils {

    private static final long FIRST_RETRY_DELAY_MS = 1000L;
    private static final long MAX_RETRY_DELAY_MS = 32000L;

    private ResponseUtils() {
    }

    /**
     * The total count of a collection response: the collection's own count, else the total-count
     * header (what a HEAD request answers); 0 for a missing response.
     */
    public static int getTotalCount(GrokResponse response) {
        if (response == null) {
            return 0;
        }
        if (response.getResource() instanceof GrokCollection) {
            return ((GrokCollection) response.getResource()).getTotalCount();
        }
        return response.getIntHeader(GrokServiceConstants.HEADER_COLLECTION_COUNT_RESPONSE);
    }

    public static int extractCount(GrokResponse response) {
        return getTotalCount(response);
    }

    /** Doubles with each attempt from one second (attempt 1), up to 32 seconds. */
    public static long getRetryDelay(int attempt) {
        int doublings = Math.max(0, Math.min(attempt - 1, 5));
        return Math.min(FIRST_RETRY_DELAY_MS << doublings, MAX_RETRY_DELAY_MS);
    }
}
