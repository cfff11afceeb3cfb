// Stand-in for the legacy Facebook Android SDK's (not served) Facebook client: sign-in and dialogs are not available, so each answers onError.
package com.facebook.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.Session;

public class Facebook {
    public interface DialogListener {
        void onComplete(Bundle values);

        void onFacebookError(FacebookError error);

        void onError(DialogError error);

        void onCancel();
    }

    private final String appId;
    private final Session session;
    private String accessToken;
    private long accessExpires;

    public Facebook(String appId) {
        this.appId = appId;
        this.session = new Session.Builder(null).setApplicationId(appId).build();
    }

    public void authorize(Activity activity, DialogListener listener) {
        authorize(activity, new String[0], -1, listener);
    }

    public void authorize(Activity activity, String[] permissions, DialogListener listener) {
        authorize(activity, permissions, -1, listener);
    }

    /**
     * Unlike the SDK, which shows a login dialog or single sign-on, the stub reports onError at
     * once and ignores the permissions and activity code.
     */
    public void authorize(Activity activity, String[] permissions, int activityCode, DialogListener listener) {
        if (listener != null) {
            listener.onError(new DialogError("Facebook sign-in is not available", -1, null));
        }
    }

    /**
     * Empty, as there is no pending sign-in to complete.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        if (listener != null) {
            listener.onError(new DialogError("Facebook dialogs are not available", -1, null));
        }
    }

    public Session getSession() {
        return session;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String token) {
        accessToken = token;
    }

    public long getAccessExpires() {
        return accessExpires;
    }

    public void setAccessExpires(long time) {
        accessExpires = time;
    }

    public boolean isSessionValid() {
        return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
    }
}
