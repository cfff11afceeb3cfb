package com.selvivo.kindle.application;

import android.app.Activity;
import android.content.Intent;

import com.selvivo.kindle.ui.activity.LandingActivity;

/**
 * Starts the setup flow by opening the landing screen from the given activity.
 */
public class GoodreadsSetupStarter {
    private Activity contextActivity;

    /**
     * The int argument is ignored.
     */
    public GoodreadsSetupStarter(Activity activity, int unused){
        contextActivity = activity;
    }

    public void start() {
        // The activity is kept for the starter's lifetime and is used both as context and to start
        // the landing screen.
        contextActivity.startActivity(new Intent(contextActivity, LandingActivity.class));
    }
}
