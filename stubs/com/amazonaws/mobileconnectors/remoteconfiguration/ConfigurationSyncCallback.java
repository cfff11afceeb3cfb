// Stand-in for the AWS remote configuration SDK's (Arcus, not served) sync callback. c = the configuration changed, d = it stayed the same.
package com.amazonaws.mobileconnectors.remoteconfiguration;

public interface ConfigurationSyncCallback {
    void c(Configuration configuration);

    void d(Configuration configuration);

    void onFailure(Exception e);

    void onThrottle(long millis);
}
