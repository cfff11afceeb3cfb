package com.amazon.weblab.mobile.service.ratelimiter;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.SessionInfo;

import java.util.Collection;

/**
 * A policy takes over through isLastCallFailed and then decides on each new request through
 * isAllowed until another policy claims the most recent call.
 */
interface RequestRatePolicy {

    /**
     * Checks whether the last recorded call ended in the way this policy
     * handles, so that it should govern the next requests.
     * 
     * @param history
     *            recorded requests.
     * 
     * @return true, if this policy should become the active one.
     */
    boolean isLastCallFailed(RequestHistory history);

    /**
     * Decides whether a new request may be made, given the recorded requests.
     * 
     * @param weblabNames
     *            weblabs of the new request.
     * @param history
     *            recorded requests.
     * 
     * @return true, if a call can be made.
     */
    boolean isAllowed(SessionInfo session, CustomerInfo customer, Collection weblabNames,
            RequestHistory history);

    /**
     * Number of recorded requests this policy needs to be kept in memory.
     */
    int getHistorySize();
}
