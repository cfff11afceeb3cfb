// Stand-in for the Facebook Android SDK's (old 3.x API, not served) FacebookWebFallbackDialog: nothing can be shown.
package com.facebook.internal;

import android.content.Context;
import com.facebook.widget.FacebookDialog;

public final class FacebookWebFallbackDialog {
    private FacebookWebFallbackDialog() {
    }

    public static boolean presentWebFallback(Context context, String dialogUrl, String applicationId,
            FacebookDialog.PendingCall appCall, FacebookDialog.Callback callback) {
        return false;
    }
}
