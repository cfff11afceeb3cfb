package com.selvivo.kindle.platform;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Sets the injected provider on an ActionResult.
 */
public abstract class ActionResultBase implements Z3.b_2 {
    /**
     * Called by injection to fill ActionResult.payload.
     */
    public static void setPayload(ActionTaskService.ActionResult result, CurrentProfileProvider payload) {
        result.payload = payload;
    }
}
