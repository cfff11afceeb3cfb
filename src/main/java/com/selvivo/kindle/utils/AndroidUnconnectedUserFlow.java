/*
 * Decides where RoutingActivity sends the user. With a network connected or connecting, it starts
 * LandingActivity; otherwise it turns the LoadingViewStateManager into a Wi-Fi error page. That
 * page's retry click puts the manager back into loading and calls initializeUser on the same
 * activity, so a retry reruns the activity's user setup rather than calling this method again.
 */
package com.selvivo.kindle.utils;

import android.content.Intent;
import android.view.View;

import com.selvivo.kindle.R;
import com.selvivo.kindle.ui.activity.LandingActivity;
import com.selvivo.kindle.ui.activity.RoutingActivity;
import com.selvivo.kindle.ui.viewstatemanagers.LoadingViewStateManager;
import com.selvivo.util.ResUtils;

public class AndroidUnconnectedUserFlow implements UnconnectedUserFlow{
    @Override
    public void launchUnconnectedUserFlow(RoutingActivity routingActivity,
                                          LoadingViewStateManager loadingViewStateManager) {
        if(AndroidUtils.isConnectedOrConnecting(routingActivity)) {
            //Go to Landing Page
            final Intent intent = new Intent(routingActivity, LandingActivity.class);
            routingActivity.startActivity(intent);
        } else {
            // Display Wifi Off page since we have no connection
            displayNetworkErrorPage(routingActivity, loadingViewStateManager);
        }
    }

    private void displayNetworkErrorPage(RoutingActivity routingActivity,
                                         LoadingViewStateManager loadingViewStateManager) {
        loadingViewStateManager.setOnPageError(R.drawable.wifi, null,
                ResUtils.getStringByResId(R.string.error_message_connectivity),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Loading is shown before initializeUser runs, so the error page does not
                        // stay on screen during the retry.
                        loadingViewStateManager.onPageLoading();
                        routingActivity.initializeUser();
                    }
                });
        // The error page is only configured above; this call is what shows it.
        loadingViewStateManager.onPageError();
    }

}
