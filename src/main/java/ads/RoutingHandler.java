package ads;

import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

/**
 * Routes a user the start screen cannot send on by itself (the unconnected-user flow).
 */
public interface RoutingHandler {
    void route(RoutingActivity activity, LoadingViewStateManager viewStateMgr);
}
