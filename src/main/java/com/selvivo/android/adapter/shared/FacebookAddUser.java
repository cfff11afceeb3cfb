package com.selvivo.android.adapter.shared;

import com.selvivo.api.schema.MatchedFacebookUser;

/**
 * Wrapper class for a Facebook user that also contains some fields the AlertDialog
 * needs for display/management 
 *
 */
public class FacebookAddUser {
    /**
     * Wraps a matched Facebook user together with its checked state in the selection dialog.
     */
    private MatchedFacebookUser mUser;
    private boolean mSelected;
    
    public FacebookAddUser(MatchedFacebookUser user) {
        mUser = user;
        // Every user starts out selected, so the dialog adds all matches unless the user unchecks
        // some of them.
        mSelected = true;
    }
    
    public MatchedFacebookUser getUser() {
        return mUser;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
    
}
