package com.selvivo.thirdparty;

/**
 * This class enumerates error codes specific to 3rd party functionality.
 */
public enum GoodreadsThirdPartyError {
    /**
     * Codes in the 1100 range concern the connection state of the third-party account, and codes
     * in the 1200 range concern tokens and permissions.
     */
    THIRD_PARTY_NOT_CONNECTED(1100),
    THIRD_PARTY_ALREADY_CONNECTED(1101),
    THIRD_PARTY_ALREADY_OWNED(1102),
    THIRD_PARTY_BAD_TOKEN(1200),
    THIRD_PARTY_PERMISSION_DENIED(1201),
    PARAM_VALUE_UNAVAILABLE(40003);

    /**
     * The code is held as a long so callers can compare it directly with numeric error codes from
     * the server.
     */
    private long errorCode;

    /**
     * Constructor for the individual errors
     */
    GoodreadsThirdPartyError(long errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Retrieve an error code
     */
    public long getErrorCode() {
        return errorCode;
    }
}
