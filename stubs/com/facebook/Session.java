// Stand-in for the Facebook Android SDK's (old 3.x API, not served) Session: Facebook sign-in is not available, so opening or asking for permissions ends in CLOSED_LOGIN_FAILED with a FacebookException.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private final String applicationId;
    private SessionState state = SessionState.CREATED;
    private AccessToken token;

    Session(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public String getAccessToken() {
        return token == null ? null : token.getToken();
    }

    public Date getExpirationDate() {
        return token == null ? null : token.getExpires();
    }

    public List<String> getPermissions() {
        return token == null ? Collections.<String>emptyList() : new ArrayList<>(token.getPermissions());
    }

    /**
     * Always empty here, since no token is ever granted.
     */
    public List<String> getDeclinedPermissions() {
        return Collections.emptyList();
    }

    public boolean isPermissionGranted(String permission) {
        return token != null && token.getPermissions().contains(permission);
    }

    /**
     * Unlike the SDK, where this opens the session with the given token, the stub ignores the
     * token and always ends in CLOSED_LOGIN_FAILED.
     */
    public void open(AccessToken accessToken, StatusCallback callback) {
        fail(callback);
    }

    /**
     * Empty here; the SDK asks the Graph API for the current permissions.
     */
    public void refreshPermissions() {
    }

    public void requestNewReadPermissions(NewPermissionsRequest request) {
        fail(request.callback);
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        fail(request.callback);
    }

    /**
     * Always false, so no login result is ever handled, unlike the SDK.
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void closeAndClearTokenInformation() {
        token = null;
        state = SessionState.CLOSED;
    }

    private void fail(StatusCallback callback) {
        token = null;
        state = SessionState.CLOSED_LOGIN_FAILED;
        if (callback != null) {
            callback.call(this, state, new FacebookException("Facebook sign-in is not available"));
        }
    }

    public static final class Builder {
        private String applicationId;

        public Builder(Context context) {
        }

        public Builder setApplicationId(String id) {
            applicationId = id;
            return this;
        }

        public Session build() {
            return new Session(applicationId);
        }
    }

    public static class NewPermissionsRequest {
        private final List<String> permissions;
        private StatusCallback callback;
        private SessionLoginBehavior loginBehavior = SessionLoginBehavior.SSO_WITH_FALLBACK;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions == null ? Collections.<String>emptyList() : new ArrayList<>(permissions);
        }

        public NewPermissionsRequest(Activity activity, String... permissions) {
            this(activity, permissions == null ? null : java.util.Arrays.asList(permissions));
        }

        public NewPermissionsRequest setCallback(StatusCallback c) {
            callback = c;
            return this;
        }

        public NewPermissionsRequest setLoginBehavior(SessionLoginBehavior b) {
            loginBehavior = b;
            return this;
        }

        public List<String> getPermissions() {
            return permissions;
        }
    }
}
