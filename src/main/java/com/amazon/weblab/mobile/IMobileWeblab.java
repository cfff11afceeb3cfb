package com.amazon.weblab.mobile;

/**
 * Mobile Weblab representation
 *
 */
public interface IMobileWeblab {

    /**
     * Returns the treatment and trigger result of this Weblab.
     *
     * @return instance of {@link IMobileWeblabTreatmentAndTriggerResult}
     */
    IMobileWeblabTreatmentAndTriggerResult getTreatmentAndTriggerResult();

    IMobileWeblabTreatmentAndTriggerResult getTreatmentAndRecordTrigger();

    /**
     * Returns the name of this Weblab
     *
     * @return name
     */
    String getName();
}
