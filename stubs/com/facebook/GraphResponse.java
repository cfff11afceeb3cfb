// Stand-in for the Facebook Android SDK's (not served) GraphResponse.
package com.facebook;

import org.json.JSONObject;

/**
 * Unlike the SDK's, it keeps no request.
 */
public class GraphResponse {
    private final JSONObject json;
    private final FacebookRequestError error;

    public GraphResponse(JSONObject json, FacebookRequestError error) {
        this.json = json;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return json;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
