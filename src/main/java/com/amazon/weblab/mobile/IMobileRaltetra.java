package com.amazon.weblab.mobile;

/**
 * Mobile Raltetra representation
 *
 */
public interface IMobileRaltetra {

    /**
     * Returns the treatment and trigger result of this Raltetra.
     *
     * @return instance of {@link IMobileRaltetraTreatmentAndTriggerResult}
     */
    IMobileRaltetraTreatmentAndTriggerResult getTreatmentAndTriggerResult();

    IMobileRaltetraTreatmentAndTriggerResult getTreatmentAndRecordTrigger();

    /**
     * Returns the name of this Raltetra
     *
     * @return name
     */
    String getName();
}
