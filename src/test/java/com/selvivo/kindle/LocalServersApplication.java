package com.selvivo.kindle;

import android.content.SharedPreferences;

import com.selvivo.kindle.application.MyApplication;

/**
 * The app's own Application, with the addresses of a test's local servers written to the app's settings
 * (as the dev dashboard writes them) before it starts. A test sets them as system properties
 * "local.KCA_ENDPOINT_HOST" and so on in @BeforeClass, and names this class in @Config(application = ...).
 */
public class LocalServersApplication extends MyApplication {

    private static final String[] KEYS = {
        "KCA_ENDPOINT_HOST", "KCA_ENDPOINT_SCHEME", "MOBILE_GRAPHQL_ENDPOINT", "SIRIUS_GRAPHQL_ENDPOINT"
    };

    @Override
    public void onCreate() {
        SharedPreferences.Editor prefs = getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE).edit();
        for (String key : KEYS) {
            String value = System.getProperty("local." + key);
            if (value != null) {
                prefs.putString(key, value);
            }
        }
        prefs.commit();
        super.onCreate();
    }
}
