/*
 * Declares one callback that receives a RoutingActivity together with a LoadingViewStateManager.
 */
package app.common2;

import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public interface RoutingListener {
    void onRoutingLoaded(RoutingActivity routingActivity, LoadingViewStateManager viewStateManager);
}
