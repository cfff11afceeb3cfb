/*
 * Names API error codes. Each constant lists one or more numeric codes, and a static table built
 * once at class load maps every listed code back to its constant.
 */
package com.selvivo.api;

import java.util.HashMap;
import java.util.Map;

public enum ApiException {
    PARAM_VALUE_INCORRECT(401, 40001),

    THIRD_PARTY_NOT_CONNECTED(1100),
    THIRD_PARTY_ALREADY_CONNECTED(1101),
    THIRD_PARTY_ALREADY_OWNED(1102),
    THIRD_PARTY_BAD_TOKEN(1200),
    THIRD_PARTY_PERMISSION_DENIED(1201);

    private static final Map<Integer, ApiException> BY_CODE = new HashMap<>(values().length);

    static {
        for (final ApiException errorByCode : values()) {
            for (final int code : errorByCode.codes) {
                BY_CODE.put(code, errorByCode);
            }
        }
    }

    private final int[] codes;

    ApiException(final int...codes) {
        this.codes = codes;
    }

    public int getCode() {
        return codes[0];
    }

    /**
     * Returns null for a code no constant lists. 401 and 40001 both give PARAM_VALUE_INCORRECT,
     * whose getCode returns 401 because that code is listed first.
     */
    public static ApiException fromCode(final int errorCode) {
        return BY_CODE.get(errorCode);
    }
}
