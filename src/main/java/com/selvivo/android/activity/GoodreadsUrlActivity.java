package com.selvivo.android.activity;

import android.os.Bundle;

import com.selvivo.android.util.GR;

/**
 * Activity that handles launching other Activities if the user requested a Goodreads
 * http: URL that should be handled in the app.
 *
 */
public class GoodreadsUrlActivity extends GoodActivity {

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {
        // Hands the URL data to GR.launchUrl, then closes, so this activity never stays on the
        // back stack.
        GR.launchUrl(this, getIntent().getData(), "url_activity", "launch_url");
        finish();
    }

    @Override
    public String getPageName() {
        return "URL";
    }

}
