/*
 * Handles each outcome of a remote configuration sync: a failure or a throttle is only logged,
 * while an unchanged or a changed result passes the received configuration to the metrics
 * configuration helper and then records the current time in shared preferences.
 */
package com.amazon.minerva.client.thirdparty.configuration;

import android.content.SharedPreferences;
import android.util.Log;

import com.amazonaws.mobileconnectors.remoteconfiguration.Configuration;
import com.amazonaws.mobileconnectors.remoteconfiguration.ConfigurationSyncCallback;

// Callback for the customer's remote configuration sync; updates the local metrics configuration and records the sync time.

public class CustomRemoteMetricsConfigurationUpdater  implements ConfigurationSyncCallback {
    private static final String logTag = "CustomRemoteMetricsConfigurationUpdater";
    private MetricsConfigurationHelper configurationHelper;
    private AssetFileParser assetFileParser;
    /**
     * Holds the time of the last sync that returned a configuration.
     */
    private SharedPreferences preferences;

    public CustomRemoteMetricsConfigurationUpdater(MetricsConfigurationHelper configurationHelper, AssetFileParser assetFileParser , SharedPreferences preferences) {
        this.configurationHelper = configurationHelper;
        this.assetFileParser = assetFileParser;
        this.preferences = preferences;
    }

    @Override
    public void a(Exception e) {
        Log.e(logTag,"Customer's  Remote configuration sync failed, and wait for next cycle.",e);
    }

    @Override
    public void b(long l) {
        // The wait arrives in milliseconds and integer division truncates it to whole minutes, so
        // 150000 becomes 150 seconds and then 2 minutes.
        Log.w(logTag, String.format("Customer's  Remote configuration sync was throttled, and can retry in %d minutes.", l/1000/60));
    }

    @Override
    public void c(Configuration configuration) {
        // The update runs before the timestamp write, so if it throws, no sync time is recorded.
        configurationHelper.updateRemoteConfiguration(configuration);
        Log.i(logTag, "Customer's  Remote configuration is unchanged, but still update local metric configurations to ensure the match.");
        // apply() commits the write in the background without blocking this callback.
        preferences.edit().putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis()).apply();
    }

    @Override
    public void d(Configuration configuration) {
        configurationHelper.updateRemoteConfiguration(configuration);
        Log.i(logTag, "Customer's Remote configuration is changed, and update local metric configurations.");
        preferences.edit().putLong("lastCustomArcusSyncTimeMillis", System.currentTimeMillis()).apply();
    }
}
