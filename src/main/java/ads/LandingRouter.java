/*
 * Routes the startup screen: with validated internet it opens the landing activity, otherwise it
 * shows a no-internet error page whose tap retries user initialization on the routing activity.
 */
package ads;

import android.content.Intent;
import android.view.View;

import resources.ResourceStrings;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public class LandingRouter implements RoutingHandler {

    @Override
    public void route(final RoutingActivity activity, final LoadingViewStateManager viewStateMgr) {
        // hasInternetAccess returns false when there is no active network or it lacks either the
        // internet or the validated capability.
        if (AndroidUtils.hasInternetAccess(activity)) {
            activity.startActivity(new Intent(activity, LandingActivity.class));
        } else {
            showErrorWithRetry(activity, viewStateMgr);
        }
    }

    private void showErrorWithRetry(final RoutingActivity activity,
                                    final LoadingViewStateManager viewStateMgr) {
        viewStateMgr.setOnPageError(R.drawable.icon_ghost_large, null,
                ResourceStrings.getString(R.string.no_internet_connection), new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Returns the page to its loading state before retrying, so the error view
                        // is replaced while initializeUser runs.
                        viewStateMgr.onPageLoading();
                        activity.initializeUser();
                    }
                });
        viewStateMgr.onPageError();
    }
}
