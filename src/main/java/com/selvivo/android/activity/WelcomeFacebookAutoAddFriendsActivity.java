/*
 * Welcome-path version of the Facebook auto-add-friends screen. The background load fetches the
 * signed-in user as well as the parent's matches, and the user is carried across rotation in the
 * parent's retained map. postLoad builds the UI itself through initUi, which sets a name title and
 * shows a continue button when nobody matched. On error the flow either carries on down the
 * welcome path or falls back to the manual add-friends welcome screen.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.os.Bundle;

import com.selvivo.R;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.GR;
import com.selvivo.android.util.UiUtils;
import com.selvivo.api.schema.MatchedFacebookUsers;

import java.util.Map;

public class WelcomeFacebookAutoAddFriendsActivity extends FacebookAutoAddFriendsActivity {

    private static final String INSTANCE_STATE_KEY = "WELCOME_FACEBOOK_AUTO_ADD_FRIENDS_STATE_KEY";

    private User mUser;

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        Map rotateData = (Map) super.onRetainCustomNonConfigurationInstance();
        // The user is stored in the parent's retained map under this screen's key.
        rotateData.put(INSTANCE_STATE_KEY, mUser);
        return rotateData;
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {

        Map rotatedData = (Map) getLastCustomNonConfigurationInstance();
        if (rotatedData != null) {
            mUser = (User) rotatedData.get(INSTANCE_STATE_KEY);
        }

        super.onCreateGood(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "FacebookAutoAddFriendsFTUE";
    }

    @Override
    protected MatchedFacebookUsers loadInBackground() throws Exception {
        // Fetched before the parent's load so initUi can use the user's name.
        mUser = GoodreadsApi.getAuthorizedUser(CachePolicy.DEFAULT, getPageTracker());
        return super.loadInBackground();
    }

    @Override
    protected void postLoad(MatchedFacebookUsers matchedFacebookUsers) {
        // This replaces the parent's postLoad entirely and builds the UI with doList false.
        initUi(false);
    }

    @Override
    protected void continueOnSuccess() {
        WelcomeUtils.continueWelcomePath(this);
    }
    
    @Override
    protected void continueOnError() {
        // With no list of users to auto-friend, the error just moves on down the welcome path.
        // With a list, the manual add-friends welcome screen opens and this one closes, so it is
        // not left on the back stack.
        if (instanceState.usersToAutoFriend == null) {
            continueOnSuccess();
        } else {
            GR.startActivity(this, new Intent(this, WelcomeFacebookAddFriendsActivity.class));
            finish();
        }
    }
    
    @Override
    protected void initUi(boolean doList) {
        super.initUi(doList);
        UiUtils.setTextAndVisible(this, R.id.title, R.string.facebookAddFriends_title, mUser.get_Name());
        // An empty match list shows the button that lets the user go on with no friends added.
        if (instanceState.usersToAutoFriend.isEmpty()) {
            UiUtils.makeVisible(this, R.id.facebook_no_friends_continue_button);
        }
    }

}
