package com.selvivo.android.activity.shared;

import com.facebook.Session;
import com.selvivo.android.api.facebook.FacebookAuthorizer;

/**
 * Implemented by activities that start Facebook authorization or permission requests,
 * so that the authorizer or session in use can be handed to them.
 */
public interface FacebookAuthorizationListener {
    /**
     * Called by FacebookUtils.facebookLogin before doAuthorize starts, so the activity holds the
     * authorizer for the whole login.
     */
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer);
    /**
     * Called by FacebookUtils.requestPermissions before the new permissions request goes out, with
     * the session it will run on.
     */
    public void setFacebookSession(Session facebookSession);
}
