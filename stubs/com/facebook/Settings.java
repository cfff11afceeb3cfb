// Stand-in for the Facebook Android SDK's (old 3.x API, not served) Settings: nothing to initialise.
package com.facebook;

import android.content.Context;

public final class Settings {
    private Settings() {
    }

    public static void sdkInitialize(Context context) {
    }
}
