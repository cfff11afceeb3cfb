package com.selvivo.android.auth.facebook;

import com.facebook.Session;
import com.selvivo.android.activity.FacebookPermissionActivity;
import com.selvivo.android.activity.GoodActivity;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.facebook.FacebookAuthForConnectHandler;
import com.selvivo.android.tracking.SurfaceTracker;
import com.selvivo.android.view.FacebookPostDialog;

/**
 * After the user authorizes our app, this class is used to check if we have permission
 * to do a post.  If we do, the post dialog is shown.  
 */
public class FacebookOnAuthorizeCheckPermissionAndPost extends FacebookAuthForConnectHandler {

    private final boolean mShowPrompt;
    private final FacebookPostDialog mPostDialog;

    public FacebookOnAuthorizeCheckPermissionAndPost(GoodActivity activity, FacebookPostDialog postDialog, boolean showPrompt, SurfaceTracker surfaceTracker) {
    	super(activity, surfaceTracker);
    	mShowPrompt = showPrompt;
    	mPostDialog = postDialog;
    }

    @Override
    public void onAuthorizedOnSuccess(Void doInBackgroundReturnObject, Session session, String accessToken, long accessExpires) {
    	// Posting needs only publish_actions; other granted permissions are ignored here.
    	final String[] permissions = new String[] { "publish_actions" };
    	
    	final boolean isPermissionsGranted = FacebookUtils.isPermissionsGranted(session, permissions);
    	if (isPermissionsGranted) {
    		// The dialog is shown only when every listed permission is granted.
    		mPostDialog.showDialog(activity, session);
    	}
    	else if (mShowPrompt) {
    		// Without a prompt, a missing permission makes this a silent no-op.
    		final String[] declinedPermissions = FacebookUtils.getDeclinedPermissions(session, permissions);
    		// A null or empty declined list means nothing to ask for, so no permission screen is
    		// started.
    		if (declinedPermissions != null && declinedPermissions.length != 0) {
    			// notify the user that there are missing permissions
    			FacebookPermissionActivity.startActivity(activity, session, this,
    					declinedPermissions);
    		}
    	}
    }
    
}
