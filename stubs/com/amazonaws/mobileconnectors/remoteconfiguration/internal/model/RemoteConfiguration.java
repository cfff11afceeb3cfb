// Stand-in for the AWS remote configuration SDK's (Arcus, not served) RemoteConfiguration: a configuration document with its time.
package com.amazonaws.mobileconnectors.remoteconfiguration.internal.model;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfiguration implements Configuration {
    private final String json;
    private final long timestamp;

    public RemoteConfiguration(String json, long timestamp) {
        this.json = json == null ? "{}" : json;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject getAsJsonObject() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException("Configuration is not JSON", e);
        }
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }
}
