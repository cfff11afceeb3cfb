/*
 * Carries an error code and its details object, built through the Lombok builder returned by
 * newBuilder.
 */
package com.amazon.identity.mobi.common.javascript.type;

import com.amazon.identity.mobi.common.utils.json.JSONUtils;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder(builderMethodName = "newBuilder")
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class JavaScriptBridgeError {

    private String errorCode;
    private JavaScriptBridgeErrorDetails errorDetails;

    public static JavaScriptBridgeErrorBuilder newBuilder() {
        return new JavaScriptBridgeErrorBuilder();
    }

    /**
     * Serializes through reflection on the fields, so errorDetails becomes a nested JSON object
     * and any null field is left out.
     */
    public String toString() {
        return JSONUtils.toJson(this);
    }
}
