package com.amazon.weblab.mobile;

/**
 * Result of getting a Weblab's treatment
 *
 */
public interface IMobileWeblabTreatmentAndTriggerResult {

    /**
     * Get weblab's treatment
     * @return the treatment assigned to the weblab
     */
    String getTreatment();
}
