package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.WhatsNewUtil;

/**
 *  Entry point that forwards to the WhatsNew, newsfeed or landing page.
*/
public class MainActivity extends GoodActivity {

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        // Also called from onInitialized, so the routing decision is made at both points.
        gotoNextActivity();
    }

    @Override
    public String getPageName() {
        return "Main";
    }

    @Override
    protected void onInitialized() {
        gotoNextActivity();
    }

    // Diversion point between displaying WhatsNew and normal app activities.
    private void gotoNextActivity() {
        // What's New takes priority over both the authenticated and the signed-out destinations.
        if (WhatsNewUtil.getInstance().shouldShowWhatsNew(this)) {
            WhatsNewActivity.startActivity(this);
        } else if (GoodreadsApi.isAuthenticated()) {
            NewsfeedActivity.startActivity(this);
        } else {
            LandingActivity.startActivity(this, LandingActivity.Style.LANDING);
        }
    }

    // Starts this activity and finishes the calling one.
    public static void startActivity(GoodActivity context) {
        Intent intent = new Intent(context, MainActivity.class);
        
        GR.startActivity(context, intent);
        // The caller is finished so that back from the destination does not return to it.
        context.finish();
    }
}
