package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.service.MobileWeblabGetTreatmentAssignmentResponse;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.MobileWeblabException;
import com.amazon.weblab.mobile.model.MobileWeblabTriggerResult;
import com.amazon.weblab.mobile.model.SessionInfo;
import com.amazon.weblab.mobile.model.TreatmentAssignment;

import java.util.Collection;

/**
 * Interface to the service
 */
public interface IServiceProxy {

    /**
     * Request treatment assignments
     * @param sessionInfo session info
     * @param customerInfo customer info
     * @param weblabNames weblab names
     * @return Response
     */
    MobileWeblabGetTreatmentAssignmentResponse getTreatmentAssignments(
            SessionInfo sessionInfo,
            CustomerInfo customerInfo,
            Collection weblabNames) throws MobileWeblabException;

    /**
     * Trigger to the service to mark the treatment as triggered
     * @param triggerId assignment to trigger
     * @param sessionInfo session info
     * @param customerInfo customer info
     * @return MobileWeblabTriggerResult
     */
    MobileWeblabTriggerResult trigger(
            TreatmentAssignment triggerId,
            SessionInfo sessionInfo,
            CustomerInfo customerInfo) throws MobileWeblabException;
}
