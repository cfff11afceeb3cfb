/*
 * Shows an explanation screen before asking Facebook for extra permissions, then hands the request
 * to FacebookUtils for the launching activity. startActivity must be used to launch it, because it
 * stores the parent, session, handler and permissions in static fields that onCreateGood and
 * requestPermissions read later. The message depends on which of "user_friends" or
 * "publish_actions" appears first; skip just finishes.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookUtils;
import com.selvivo.android.api.facebook.FacebookAuthResultHandler;
import com.selvivo.android.util.GR;

public class FacebookPermissionActivity extends GoodActivity {
	
    /**
     * These fields are static, so each startActivity call overwrites values shared by every
     * instance.
     */
    private static GoodActivity mParent;

    private static FacebookAuthResultHandler mHandler;

    private static String[] mPermissions;
	private static Session mSession;
	
	  
    public static void startActivity(final GoodActivity parent, Session session, final FacebookAuthResultHandler handler, final String[] permissions) {
    	mParent = parent;
		mSession = session;
		mHandler = handler;
		mPermissions = permissions;
    	final Intent intent = new Intent(parent, FacebookPermissionActivity.class);
        GR.startActivity(parent, intent);        
    }
    
    public FacebookPermissionActivity() {
        super(R.layout.facebook_permission);
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        super.onCreateGood(savedInstanceState);
        
        final TextView textView = (TextView) findViewById(R.id.facebook_permission_text_view);
        int messageId = R.string.facebook_permission_friends_list_message;
        int buttonTextId = R.string.facebook_permission_friends_list_button;
        // Without permissions set by startActivity, there is nothing to explain, so the screen
        // closes at once.
        if (mPermissions == null) {
            finish();
            return;
        }
        // Unknown entries are skipped. For example, {"email", "publish_actions", "user_friends"}
        // shows the publish texts, while a list with neither keeps the friends-list defaults.
        for (String permission: mPermissions) {
        	// The first known permission decides which message is shown
        	if ("user_friends".equals(permission)) {
                break; //texts are set by default
        	} else if ("publish_actions".equals(permission)){
        		messageId = R.string.facebook_permission_publish_message;
            	buttonTextId = R.string.facebook_permission_publish_button;
            	break;
        	}
        }
        
        textView.setText(messageId);
        final Button button = (Button) findViewById(R.id.facebook_permission_button);
        button.setText(getString(buttonTextId));
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                requestPermissions();
            }
        });
        final View skipButton = findViewById(R.id.facebook_permission_cancel);
        skipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

	@Override
    public String getPageName() {
        return "FacebookPermission";
    }
	
	private void requestPermissions(){
		// The request runs against the parent activity, since this screen finishes immediately
		// afterwards.
		FacebookUtils.requestPermissions(mParent, mSession, mPermissions, mHandler);
        finish();
    }
}
