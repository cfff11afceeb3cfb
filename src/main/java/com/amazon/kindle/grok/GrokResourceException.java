package com.amazon.kindle.grok;

/**
 * Thrown when a KCA response cannot be turned into a resource.
 */
public class GrokResourceException extends Exception {
    private final int errorCode;
    private final int httpStatusCode;

    /**
     * @param message what went wrong
     * @param errorCode 0 for a missing or unparsable resource, 1 for a null or empty JSON body
     */
    public GrokResourceException(String message, int errorCode) {
        this(message, errorCode, 0);
    }

    public GrokResourceException(String message, int errorCode, int httpStatusCode) {
        super(message);
        this.errorCode = errorCode;
        this.httpStatusCode = httpStatusCode;
    }

    public GrokResourceException(String message, Throwable cause) {
        super(message, cause);
        this.errorCode = 0;
        this.httpStatusCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** @return the HTTP status of the response that failed, or 0 when not known */
    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
