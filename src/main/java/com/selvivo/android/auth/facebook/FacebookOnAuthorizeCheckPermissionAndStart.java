package com.selvivo.android.auth.facebook;

import android.content.Intent;

import com.facebook.Session;
import com.selvivo.android.activity.FacebookPermissionActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.facebook.FacebookAuthForConnectHandler;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.util.GR;

/**
 * After the user authorizes our app, this class is used to check if we have permission
 * to do the action the user desires (Activity start).  If we do not, we prompt the user
 * for the missing permissions instead of starting the activity.
 */
public class FacebookOnAuthorizeCheckPermissionAndStart extends FacebookAuthForConnectHandler {

	private final String[] permissions;
    private final Intent intent;
    private final boolean showPrompt;

    public FacebookOnAuthorizeCheckPermissionAndStart(GoodActivity activity, String[] permissions, Intent intent, boolean showPrompt, SurfaceTracker surfaceTracker) {
    	super(activity, surfaceTracker);
    	this.permissions = permissions;
    	this.intent = intent;
    	this.showPrompt = showPrompt;
    }

    @Override
    public void onAuthorizedOnSuccess(Void doInBackgroundReturnObject, Session session,
    		String accessToken, long accessExpires) {
    	
    	// The intent is started only once all requested permissions are granted; otherwise it is
    	// never started by this handler.
    	if (FacebookUtils.isPermissionsGranted(session, permissions)) {
    		GR.startActivity(activity, intent);
    	}
    	else if (showPrompt) {
    		// Only declined permissions are shown to the user, not the full requested list.
    		final String[] declinedPermissions = FacebookUtils.getDeclinedPermissions(session, permissions);
    		// Null or empty means no declined permission was reported, so the activity is neither
    		// started nor prompted for.
    		if (declinedPermissions != null && declinedPermissions.length != 0) {
    			// notify the user that there are missing permissions
    			FacebookPermissionActivity.startActivity(activity, session, this,
    					declinedPermissions);
    		}
    	}
    }
}
