/*
 * Builds error Bundles under fixed com.amazon.map.error keys and can deliver them through
 * Callback.onError. errorBundle takes its message from the MAPError itself. The WithMessage
 * variants use a caller-supplied message instead, and errorBundleWithRetry also adds a "retryable"
 * flag.
 */
package com.amazon.identity.auth.device.api;

import android.os.Bundle;

public abstract class MAPErrorCallbackHelper {
    public static void sendError(Callback callback, MAPError error) {
        callback.onError(errorBundle(error));
    }

    public static void sendErrorWithMessage(Callback callback, MAPError error, String message) {
        callback.onError(errorBundleWithMessage(error, message));
    }

    public static Bundle errorBundle(MAPError error) {
        // Uses the error's own text, so this bundle matches errorBundleWithMessage(error,
        // error.getErrorMessage()).
        return errorBundleWithMessage(error, error.getErrorMessage());
    }

    public static Bundle errorBundleWithMessage(MAPError error, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.amazon.map.error.errorCode", error.getErrorCode());
        bundle.putString("com.amazon.map.error.errorMessage", message);
        bundle.putString("com.amazon.map.error.errorType", error.getErrorType());
        return bundle;
    }

    /**
     * Writes the same three keys as errorBundleWithMessage rather than calling it, so any key
     * change must be made in both places.
     */
    public static Bundle errorBundleWithRetry(MAPError error, String message, boolean retryable) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.amazon.map.error.errorCode", error.getErrorCode());
        bundle.putString("com.amazon.map.error.errorMessage", message);
        bundle.putString("com.amazon.map.error.errorType", error.getErrorType());
        bundle.putBoolean("retryable", retryable);
        return bundle;
    }
}
