// Stand-in for the AWS remote configuration SDK's (Arcus, not served) RemoteConfigurationManager: serves the app's default configuration; a sync reaches no service and reports the configuration unchanged.
package com.amazonaws.mobileconnectors.remoteconfiguration;

import android.content.Context;
import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfiguration;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class RemoteConfigurationManager {
    private static final Map<String, RemoteConfigurationManager> MANAGERS = new HashMap<>();

    private final String appId;
    private final RemoteConfiguration configuration;

    private RemoteConfigurationManager(String appId, JSONObject defaults) {
        this.appId = appId;
        this.configuration = new RemoteConfiguration(defaults == null ? "{}" : defaults.toString(), System.currentTimeMillis());
    }

    public static Builder forAppId(Context context, String appId) {
        return new Builder(appId);
    }

    public String getAppId() {
        return appId;
    }

    public Configuration openConfiguration() {
        return configuration;
    }

    public void sync(ConfigurationSyncCallback callback) {
        if (callback != null) {
            callback.d(configuration);
        }
    }

    public void j(ConfigurationSyncCallback callback) {
        sync(callback);
    }

    public static final class Builder {
        private final String appId;
        private JSONObject defaults;

        Builder(String appId) {
            this.appId = appId;
        }

        public Builder withDefaultConfiguration(JSONObject json) {
            defaults = json;
            return this;
        }

        /** The manager already made for this app id, or a new one with the defaults. */
        public RemoteConfigurationManager createOrGet() {
            synchronized (MANAGERS) {
                RemoteConfigurationManager m = MANAGERS.get(appId);
                if (m == null) {
                    m = new RemoteConfigurationManager(appId, defaults);
                    MANAGERS.put(appId, m);
                }
                return m;
            }
        }
    }
}
