/*
 * Welcome-path version of the Facebook add-friends screen. Its background load also fetches the
 * signed-in user so the title can greet them by name, and finishing hands control to the next
 * welcome step. The user is kept across configuration changes in the map the parent retains, under
 * this screen's own key, and is restored before the parent's create runs.
 */
package com.selvivo.android.activity;

import android.os.Bundle;

import com.selvivo.R;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.adapter.shared.FacebookAddUser;
import com.selvivo.android.api.CachePolicy;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.schema.User;
import com.selvivo.android.util.UiUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeFacebookAddFriendsActivity extends FacebookAddFriendsActivity {

    private static final String INSTANCE_STATE_KEY = "WELCOME_FACEBOOK_ADD_FRIENDS_STATE_KEY";

    private User mUser;

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // When the parent retains nothing, a new map is made; otherwise the user is added beside
        // the parent's own entries so they still survive rotation.
        Map rotateData = (Map) super.onRetainCustomNonConfigurationInstance();
        if (rotateData == null) {
            rotateData = new HashMap();
        }
        rotateData.put(INSTANCE_STATE_KEY, mUser);
        return rotateData;
    }

    @Override
    protected void onCreateGood(Bundle savedInstanceState) {

        // The retained map is read before calling super so mUser is already set when the parent's
        // setup runs.
        Map rotatedData = (Map) getLastCustomNonConfigurationInstance();
        if (rotatedData != null) {
            mUser = (User) rotatedData.get(INSTANCE_STATE_KEY);
        }

        super.onCreateGood(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return "FacebookAddFriendsFTUE";
    }

    @Override
    protected List<FacebookAddUser> loadInBackground() throws Exception {
        // The user is fetched on the loader thread before the parent's load, so postLoad can read
        // the name without another request.
        mUser = GoodreadsApi.getAuthorizedUser(CachePolicy.DEFAULT, getPageTracker());
        return super.loadInBackground();
    }

    @Override
    protected void postLoad(List<FacebookAddUser> facebookAddUsers) {
        super.postLoad(facebookAddUsers);
        // The title is filled only after the parent has built its list.
        UiUtils.setTextAndVisible(this, R.id.title, R.string.facebookAddFriends_title, mUser.get_Name());
    }

    @Override
    protected void continueOnSuccess() {
        WelcomeUtils.continueWelcomePath(this);
    }

}
