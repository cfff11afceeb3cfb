// Stand-in for Amazon Publisher Services' (APS/DTB ads SDK, not served) AdError.
package com.amazon.device.ads;

public class AdError {
    public enum ErrorCode {
        NO_FILL,
        NETWORK_ERROR,
        INTERNAL_ERROR
    }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String b() {
        return getMessage();
    }
}
