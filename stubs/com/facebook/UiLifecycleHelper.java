// Stand-in for the Facebook Android SDK's (old 3.x API, not served) UiLifecycleHelper.
package com.facebook;

import android.app.Activity;
import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
    }
}
