/*
 * Bundles a RemoteConfiguration with a ThrottleState as two final fields, so both are set once in
 * the constructor and read back together through the getters.
 */
package com.amazonaws.mobileconnectors.remoteconfiguration.internal;

import com.amazonaws.mobileconnectors.remoteconfiguration.internal.model.RemoteConfiguration;

public final class ConfigurationSnapshot {
    private final RemoteConfiguration configuration;
    private final ThrottleState throttleState;

    /**
     * Stores both arguments as given, with no null check.
     */
    public ConfigurationSnapshot(final RemoteConfiguration configuration, final ThrottleState throttleState) {
        this.configuration = configuration;
        this.throttleState = throttleState;
    }

    public RemoteConfiguration getConfiguration() {
        return configuration;
    }

    public ThrottleState getThrottleState() {
        return throttleState;
    }
}
