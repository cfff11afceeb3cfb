/*
 * Holds shared, prebuilt error objects for the JavaScript bridge. Four details objects each carry
 * only an internal message, and four errors pair a fixed code string with one of them. The same
 * instances are shared by every caller.
 */
package com.amazon.identity.mobi.common.javascript;

import com.amazon.identity.mobi.common.javascript.type.JavaScriptBridgeError;
import com.amazon.identity.mobi.common.javascript.type.JavaScriptBridgeErrorDetails;

public abstract class JavaScriptBridgeErrorConstants {

    /**
     * Each details object sets only mapErrorMessage; platformExceptionMessage stays null.
     */
    public static final JavaScriptBridgeErrorDetails invalidJsonDetails = JavaScriptBridgeErrorDetails.newBuilder().mapErrorMessage("The API input is invalid JSON").build();
    public static final JavaScriptBridgeErrorDetails internalErrorDetails = JavaScriptBridgeErrorDetails.newBuilder().mapErrorMessage("An internal MAP error exception occurred").build();
    public static final JavaScriptBridgeErrorDetails unsupportedDetails = JavaScriptBridgeErrorDetails.newBuilder().mapErrorMessage("This call is unsupported in MAP").build();
    public static final JavaScriptBridgeErrorDetails backendErrorDetails = JavaScriptBridgeErrorDetails.newBuilder().mapErrorMessage("A backend service error occurred").build();

    /**
     * When serialized, the null platformExceptionMessage is dropped, so inputError.toString()
     * yields {"errorCode":"Input_Error","errorDetails":{"mapErrorMessage":"The API input is
     * invalid JSON"}}.
     */
    public static final JavaScriptBridgeError inputError = JavaScriptBridgeError.newBuilder().errorCode("Input_Error").errorDetails(invalidJsonDetails).build();
    public static final JavaScriptBridgeError generalError = JavaScriptBridgeError.newBuilder().errorCode("General_Error").errorDetails(internalErrorDetails).build();
    public static final JavaScriptBridgeError notSupportedError = JavaScriptBridgeError.newBuilder().errorCode("Not_Supported").errorDetails(unsupportedDetails).build();
    public static final JavaScriptBridgeError serviceError = JavaScriptBridgeError.newBuilder().errorCode("Service_Error").errorDetails(backendErrorDetails).build();

}
