/*
 * Receives a request's outcome as a JSON object, on success or error.
 */
package com.amazon.identity.mobi.authenticator.api;

import org.json.JSONObject;

public interface Callback {
    void onSuccess(JSONObject result);
    void onError(JSONObject result);
}
