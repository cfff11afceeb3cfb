package com.amazon.raltetra.mobile;

import com.amazon.raltetra.mobile.metrics.MobileRaltetraMetricTask;
import com.amazon.raltetra.mobile.model.TreatmentAssignment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class logging metric when a raltetra client returns a default value because
 * of issue with the raltetra service. Instantiating a
 * RaltetraClientDefaultMetricPublisher with Static Weblabs for publishing default
 * treatment metrics.
 */
class RaltetraClientDefaultMetricPublisher {

    private final String mClientIdentifier;

    private final Set<String> mStaticWeblabs;

    RaltetraClientDefaultMetricPublisher(final String clientIdentifier, final Set<String> staticWeblabs) {
        mClientIdentifier = clientIdentifier;
        // The set is copied and wrapped, so later changes to the caller's set do not alter how
        // weblabs are classed; a null set throws here.
        mStaticWeblabs = Collections.unmodifiableSet(new HashSet<String>(staticWeblabs));
    }

    /**
     * Check and publish a if conditions meet for logging a default metric for a
     * raltetra
     */
    void checkAndPublishdDefaultRaltetraRecorded(final TreatmentAssignment assignment) {
        if(shouldLogMetric(assignment)){
            logMetric(assignment.getRaltetraName(), 1);
        }
    }

    /**
     * Returns true when the expiry date is 1970 Jan 01 which indicates a
     * default value is filled by client when it is unable to reach the raltetra
     * service
     */
    private boolean shouldLogMetric(final TreatmentAssignment assignment) {
        // An expiration of exactly zero milliseconds is taken as the marker of a client-filled
        // default; any other time, even a very old one, is not counted. A null expiration throws.
        return assignment.getSuggestedExpiration().getTime() == 0;
    }

    /**
     * Logs the metric if client is unable to reach the raltetra service
     * 
     * @param allocationName
     *            The allocation name
     */
    private void logMetric(final String allocationName, final int defaultEntryCount) {
        // Weblabs not in the static set, including unknown names, are all counted as dynamic.
        final boolean isStaticRaltetra = mStaticWeblabs.contains(allocationName);
        // Log Per allocation metric
        MobileRaltetraMetricTask.logMetric(MobileRaltetraMetricNames.RALTETRA_CLIENT_BASE_CLIENT_DEFAULT_GET + ":"
                + allocationName, mClientIdentifier);
        // Log Broad Metrics per Static and Dynamic weblabs
        if (isStaticRaltetra) {
            // Every default is counted twice: once under a per-raltetra name such as
            // "...DefaultFilledByClient:myRaltetra", and once under the broad static or dynamic name
            // with the given count.
            MobileRaltetraMetricTask.logMetric(MobileRaltetraMetricNames.RALTETRA_CLIENT_BASE_CLIENT_DEFAULT_GET_STATIC,
                    mClientIdentifier, defaultEntryCount);
        } else {
            MobileRaltetraMetricTask.logMetric(MobileRaltetraMetricNames.RALTETRA_CLIENT_BASE_CLIENT_DEFAULT_GET_DYNAMIC,
                    mClientIdentifier, defaultEntryCount);
        }
    }
}
