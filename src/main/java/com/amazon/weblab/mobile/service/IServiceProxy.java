package com.amazon.weblab.mobile.service;

import com.amazon.raltetra.mobile.service.MobileRaltetraGetTreatmentAssignmentResponse;

import com.amazon.raltetra.mobile.model.CustomerInfo;
import com.amazon.raltetra.mobile.model.MobileRaltetraException;
import com.amazon.raltetra.mobile.model.MobileRaltetraTriggerResult;
import com.amazon.raltetra.mobile.model.SessionInfo;
import com.amazon.raltetra.mobile.model.TreatmentAssignment;

import java.util.Collection;

/**
 * Interface to the service
 */
public interface IServiceProxy {

    /**
     * Request treatment assignments
     * @param sessionInfo session info
     * @param customerInfo customer info
     * @param raltetraNames raltetra names
     * @return Response
     */
    MobileRaltetraGetTreatmentAssignmentResponse getTreatmentAssignments(
            SessionInfo sessionInfo,
            CustomerInfo customerInfo,
            Collection raltetraNames) throws MobileRaltetraException;

    /**
     * Trigger to the service to mark the treatment as triggered
     * @param triggerId assignment to trigger
     * @param sessionInfo session info
     * @param customerInfo customer info
     * @return MobileRaltetraTriggerResult
     */
    MobileRaltetraTriggerResult trigger(
            TreatmentAssignment triggerId,
            SessionInfo sessionInfo,
            CustomerInfo customerInfo) throws MobileRaltetraException;
}
