// Stand-in for part of the Weblab mobile client (Amazon experiments SDK, not served; the tree holds the rest): holds the application context the client was made with.
package com.amazon.weblab.mobile.metrics;

import android.content.Context;

public final class ApplicationContextHolder {
    private static volatile Context context;

    private ApplicationContextHolder() {
    }

    public static void setContext(Context c) {
        context = c == null ? null : (c.getApplicationContext() != null ? c.getApplicationContext() : c);
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }
}
