package com.amazon.kindle.restricted.webservices.grok;

/**
 * What other state a request's success depends on or changes.
 */
public interface Dependency {
    /**
     * A write to a library that the legacy web API also keeps, for a user and client version.
     */
    interface LegacyLibraryRelated {
        String getUserId();

        String getClientId();

        String getClientVersion();

        String getTargetLibraryId();
    }
}
