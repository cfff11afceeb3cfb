/*
 * Single-method contract: implementers receive a RoutingActivity and its LoadingViewStateManager
 * and run their flow with them.
 */
package com.selvivo.kindle.utils;

import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public interface UnconnectedUserFlow {
    void launchUnconnectedUserFlow(RoutingActivity activity, LoadingViewStateManager loadingViewStateManager);
}
