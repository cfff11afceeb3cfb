package com.amazon.kindle.restricted.webservices.grok;

/**
 * Names shared by the KCA client and the service.
 */
public final class GrokServiceConstants {
    /**
     * Response header that carries the total number of items of a collection; the first name is
     * the one written, the others are accepted when read.
     */
    public static final String[] HEADER_COLLECTION_COUNT_RESPONSE = {"x-gr-collection-count", "X-Gr-Collection-Count"};

    private GrokServiceConstants() {
    }
}
