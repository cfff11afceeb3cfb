package com.amazon.kindle.restricted;

/**
 * What the client does with the body of a KCA response: parse it into a resource, hand the raw
 * text back to the caller, both, or neither.
 */
public enum ResponseBodyPolicy {
    /** The body is not read; only status and headers are kept. */
    IGNORE_BODY(false, false),
    /** The body is parsed into a resource. */
    READ_BODY(true, false),
    /** The body is parsed into a resource and its raw text is returned as well. */
    RETURN_BODY(true, true),
    /** The body is not parsed; its raw text is returned. */
    RETURN_RAW(false, true);

    private final boolean process;
    private final boolean returnRaw;

    ResponseBodyPolicy(boolean process, boolean returnRaw) {
        this.process = process;
        this.returnRaw = returnRaw;
    }

    /** @return true if the body is parsed into a resource */
    public boolean isProcess() {
        return process;
    }

    /** @return true if the raw body text is returned to the caller */
    public boolean isReturnRaw() {
        return returnRaw;
    }

    /** @return the same as {@link #isProcess()} */
    public boolean shouldProcess() {
        return process;
    }

    /** @return the same as {@link #isReturnRaw()} */
    public boolean shouldReturnBody() {
        return returnRaw;
    }
}
