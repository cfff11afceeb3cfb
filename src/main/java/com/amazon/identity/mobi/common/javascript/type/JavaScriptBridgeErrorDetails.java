/*
 * Carries a platform exception message and an internal message for a bridge error, created through
 * the Lombok builder returned by newBuilder.
 */
package com.amazon.identity.mobi.common.javascript.type;

import com.amazon.identity.mobi.common.utils.json.JSONUtils;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder(builderMethodName = "newBuilder")
public class JavaScriptBridgeErrorDetails {

    private String platformExceptionMessage;
    private String mapErrorMessage;

    public static JavaScriptBridgeErrorDetailsBuilder newBuilder() {
        return new JavaScriptBridgeErrorDetailsBuilder();
    }

    /**
     * Serializes through reflection, so the keys are the field names, and a field left null does
     * not appear in the output.
     */
    public String toString() {
        return JSONUtils.toJson(this);
    }
}
