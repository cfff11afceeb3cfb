/*
 * Callback interface that hands an implementer the session info, customer info and weblab map of a
 * trigger request in one call.
 */
package com.amazon.weblab.mobile.service;

import com.amazon.weblab.mobile.model.CustomerInfo;
import com.amazon.weblab.mobile.model.SessionInfo;

import java.util.Map;

/**
 * Listener to the trigger treatment requests
 */
public interface ITriggerRequestListener {
    void onTriggerRequest(
            SessionInfo sessionInfo,
            CustomerInfo customerInfo,
            Map weblabs);
}
