package app.common2;

import logging.Logger;

import java.util.Locale;

public abstract class HttpResponseUtils {
    private static final Logger LOG = new Logger("GR.HttpResponseUtils");

    public static int getCollectionSize(grok.tasks.GrokResponse grokResponse) {
        try {
            // A missing header passes null to parseInt, which throws NumberFormatException, so the
            // result is 0.
            return Integer.parseInt((String) grokResponse.getHeaders().get("x-amzn-kca-collection-size"));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    /** The same, read from a KCA response's headers. */
    public static int getCollectionSize(com.selvivo.kca.KcaResponse kcaResponse) {
        try {
            String count = kcaResponse.getHeader("x-amzn-kca-collection-size");
            return Integer.parseInt(count != null ? count : kcaResponse.getHeader(
                    com.amazon.kindle.restricted.webservices.grok.GrokServiceConstants.HEADER_COLLECTION_COUNT_RESPONSE));
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public static long retryDelayMillis(int retryCount) {
        // At most 6 retries; with retryCount of 6 the delay falls between 64 and 65 seconds.
        if (retryCount > 6) {
            throw new IllegalArgumentException(String.format(Locale.getDefault(), "Count requested $1%d exceeds max retries $1%d", Integer.valueOf(retryCount), 6));
        }
        // 2^retryCount seconds plus up to one second of random jitter
        return (long) ((Math.pow(2.0d, retryCount) + Math.random()) * 1000.0d);
    }
}
