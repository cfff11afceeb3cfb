package com.amazon.weblab.mobile;

import com.amazon.weblab.mobile.metrics.MobileWeblabMetricTask;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class logging metric when a weblab client returns a default value because
 * of issue with the weblab service. Instantiating a
 * WeblabClientDefaultMetricPublisher with Static Weblabs for publishing default
 * treatment metrics.
 */
class WeblabClientDefaultMetricPublisher {

    private final String mClientIdentifier;

    private final Set<String> mStaticWeblabs;

    WeblabClientDefaultMetricPublisher(final String clientIdentifier, final Set<String> staticWeblabs) {
        mClientIdentifier = clientIdentifier;
        // The set is copied and wrapped, so later changes to the caller's set do not alter how
        // weblabs are classed; a null set throws here.
        mStaticWeblabs = Collections.unmodifiableSet(new HashSet<String>(staticWeblabs));
    }

    /**
     * Check and publish a if conditions meet for logging a default metric for a
     * weblab
     */
    void checkAndPublishdDefaultWeblabRecorded(final TreatmentAssignment assignment) {
        if(shouldLogMetric(assignment)){
            logMetric(assignment.getWeblabName(), 1);
        }
    }

    /**
     * Returns true when the expiry date is 1970 Jan 01 which indicates a
     * default value is filled by client when it is unable to reach the weblab
     * service
     */
    private boolean shouldLogMetric(final TreatmentAssignment assignment) {
        // An expiration of exactly zero milliseconds is taken as the marker of a client-filled
        // default; any other time, even a very old one, is not counted. A null expiration throws.
        return assignment.getSuggestedExpiration().getTime() == 0;
    }

    /**
     * Logs the metric if client is unable to reach the weblab service
     * 
     * @param allocationName
     *            The allocation name
     */
    private void logMetric(final String allocationName, final int defaultEntryCount) {
        // Weblabs not in the static set, including unknown names, are all counted as dynamic.
        final boolean isStaticWeblab = mStaticWeblabs.contains(allocationName);
        // Log Per allocation metric
        MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET + ":"
                + allocationName, mClientIdentifier);
        // Log Broad Metrics per Static and Dynamic weblabs
        if (isStaticWeblab) {
            // Every default is counted twice: once under a per-weblab name such as
            // "...DefaultFilledByClient:myWeblab", and once under the broad static or dynamic name
            // with the given count.
            MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET_STATIC,
                    mClientIdentifier, defaultEntryCount);
        } else {
            MobileWeblabMetricTask.logMetric(MobileWeblabMetricNames.WEBLAB_CLIENT_BASE_CLIENT_DEFAULT_GET_DYNAMIC,
                    mClientIdentifier, defaultEntryCount);
        }
    }
}
