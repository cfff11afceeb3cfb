/*
 * When routing has loaded, opens the landing screen if a network is available, and otherwise shows
 * a network error page whose retry starts user initialization again.
 */
package app.common2;

import com.selvivo.kindle.R;
import android.content.Intent;
import android.view.View;

import app.common.AppResources;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;

public class StartupRouter implements RoutingListener {

    @Override
    public void onRoutingLoaded(RoutingActivity routingActivity, final LoadingViewStateManager loadingViewStateManager) {
        // Counts as available only when the active network has both the internet and validated
        // capabilities.
        boolean isNetworkAvailable = AndroidUtils.isNetworkAvailable(routingActivity);

        if (isNetworkAvailable) {
            Intent intentToStart = new Intent(routingActivity, LandingActivity.class);
            routingActivity.startActivity(intentToStart);
        } else {
            showErrorPage(routingActivity, loadingViewStateManager);
        }
    }

    private void showErrorPage(final RoutingActivity routingActivity, final LoadingViewStateManager loadingViewStateManager) {
        // The error state is configured first and then shown by onPageError. Retry puts the page
        // back into loading before calling initializeUser, so the loading view replaces the error
        // while initialization runs again.
        loadingViewStateManager.setOnPageError(
                R.drawable.icon_error_network,
                null,
                /* err msg */ AppResources.getStringInAppLocale(R.string.failed_to_load_network_error),
                /* on retry */ new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        loadingViewStateManager.onPageLoading();
                        routingActivity.initializeUser();
                    }
                });
        loadingViewStateManager.onPageError();
    }
}
