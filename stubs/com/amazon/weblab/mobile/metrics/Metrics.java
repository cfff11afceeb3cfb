// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): names of the client's own metrics.
package com.amazon.weblab.mobile.metrics;

public enum Metrics {
    WMCInitializationTime,
    WMCGetTreatmentAssignmentsInvokeTime,
    WMCGetTreatmentAssignmentsFailure,
    WMCRecordTriggerInvokeTime,
    WMCRecordTriggerFailure,
    WMCLockContention
}
