// Stand-in for the Facebook Android SDK's (old 3.x API, not served) FacebookDialog: the Facebook app is never there, so no native dialog can be presented and there is no web fallback.
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.UUID;

public class FacebookDialog {
    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    public enum AppInvitesDialogFeature {
        APP_INVITES_DIALOG
    }

    public static class PendingCall {
        private final UUID callId = UUID.randomUUID();

        public UUID getCallId() {
            return callId;
        }
    }

    private final PendingCall appCall;

    FacebookDialog(PendingCall appCall) {
        this.appCall = appCall;
    }

    public static boolean canPresentAppInvitesDialog(Context context, AppInvitesDialogFeature... features) {
        return false;
    }

    /**
     * Returns the pending call without launching anything, where the SDK would start the Facebook
     * app's dialog.
     */
    public PendingCall present() {
        return appCall;
    }

    public static class AppInvitesDialogBuilder {
        private final String applicationLink;
        private String previewImageUrl;
        private final PendingCall appCall = new PendingCall();

        public AppInvitesDialogBuilder(Activity activity, String applicationLink) {
            this.applicationLink = applicationLink;
        }

        public AppInvitesDialogBuilder setPreviewImageUrl(String url) {
            previewImageUrl = url;
            return this;
        }

        public String getWebFallbackUrl() {
            return null;
        }

        public String getApplicationId() {
            return null;
        }

        public PendingCall getAppCall() {
            return appCall;
        }

        public FacebookDialog build() {
            return new FacebookDialog(appCall);
        }
    }
}
