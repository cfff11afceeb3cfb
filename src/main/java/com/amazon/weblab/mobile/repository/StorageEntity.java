/*
 * Bundles the app version, session info and assignment map that are written to and read from
 * storage. The constructor refuses a null or empty version, a null session and a null or empty
 * map, so every built entity holds all three. Getters return the held references as given.
 */
package com.amazon.weblab.mobile.repository;

import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Map;

/**
 * Entity for persistence
 */
class StorageEntity {

    private String appVersion;

    private SessionInfo sessionInfo;

    /**
     * Kept as a raw Map; getTreatments hands it back as Map<String, TreatmentAssignment> through
     * an unchecked conversion.
     */
    private Map treatments;

    StorageEntity(
            String appVersion,
            SessionInfo sessionInfo,
            Map<String, TreatmentAssignment> treatments) {
        if (appVersion == null || appVersion.isEmpty()) {
            throw new IllegalArgumentException("appVersion can't be null or empty");
        }

        if (sessionInfo == null) {
            throw new IllegalArgumentException("info can't be null");
        }

        // An empty map is refused as well, so callers must have at least one assignment before
        // building an entity.
        if (treatments == null || treatments.isEmpty()) {
            throw new IllegalArgumentException("treatments can't be null or empty");
        }

        this.appVersion = appVersion;
        this.sessionInfo = sessionInfo;
        this.treatments = treatments;
    }

    String getAppVersion() {
        return this.appVersion;
    }

    SessionInfo getSessionInfo() {
        return this.sessionInfo;
    }

    Map<String, TreatmentAssignment> getTreatments() {
        return this.treatments;
    }
}
