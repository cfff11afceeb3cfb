package com.amazon.weblab.mobile;

/**
 * Result of getting a Raltetra's treatment
 *
 */
public interface IMobileRaltetraTreatmentAndTriggerResult {

    /**
     * Get raltetra's treatment
     * @return the treatment assigned to the raltetra
     */
    String getTreatment();
}
