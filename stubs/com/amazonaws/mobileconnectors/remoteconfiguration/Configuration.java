// Stand-in for the AWS remote configuration SDK's (Arcus, not served) Configuration: one configuration document.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import org.json.JSONObject;

public interface Configuration {
    JSONObject getAsJsonObject();

    long getTimestamp();
}
