// Stand-in for the Bugsnag Android notifier's entry class under its obfuscated name l_2 (c(Context) = Bugsnag.start): crash reporting is accepted and dropped.
package com.bugsnag.android;

import android.content.Context;

public final class l_2 {
    private l_2() {
    }

    public static void c(Context context) {
        Bugsnag.start(context);
    }
}
