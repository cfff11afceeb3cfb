/*
 * Welcome-path find-friends page. It loads the signed-in user in the background, then inflates the
 * welcome layout into the content frame, titles it with the user's name, adds the find-friend
 * options and wires the learn-more and skip buttons. As a Facebook authorization listener it holds
 * either an authorizer or a session, and routes activity results to whichever one is set. The
 * screen closes itself if an auth change leaves the user signed out.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.Session;
import com.selvivo.R;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.activity.shared.WelcomeUtils;
import com.selvivo.android.api.GoodreadsApi;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.schema.User;
import com.selvivo.android.tracking.ComponentTracker;
import com.selvivo.android.util.FriendUtils;
import com.selvivo.android.util.UiUtils;
import com.selvivo.util.StringUtils;

public class WelcomeFindFriendsActivity extends GoodLoadActivity<User> implements FacebookAuthorizationListener {

    /**
     * This field and session are exclusive: each setter assigns one and nulls the other, so at
     * most one receives activity results.
     */
    private FacebookAuthorizer facebookAuthorizer;
    private Session session;

    public WelcomeFindFriendsActivity() {
        super(0, null, false);
    }

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        this.facebookAuthorizer = facebookAuthorizer;
        session = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        this.session = session;
        facebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer is checked first. If neither is set, the result is dropped, and it is
        // never passed to super.
        if (facebookAuthorizer != null) {
            facebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (session != null) {
            session.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected User loadInBackground() throws Exception {
        return GoodreadsApi.GetAuthorizedUser(getPageTracker());
    }

    @Override
    protected void postLoad(final User user) {
        // Passing the content frame as root attaches the inflated page to it, so the views looked
        // up below are found through the activity.
        LayoutInflater.from(this)
                .inflate(R.layout.welcome_find_friends_page, (FrameLayout) findViewById(R.id.content_frame));

        // A blank name leaves the layout's own title in place rather than formatting an empty one.
        if (!StringUtils.isBlank(user.get_Name())) {
            UiUtils.setText(this, R.id.page_title, R.string.welcome_findFriends_title, user.get_Name());
        }

        ViewGroup findFriendOptionsGroup = (ViewGroup) UiUtils.findViewById(this, R.id.find_friend_options);

        // Clicks on the added options are reported under the find_friends_button component.
        FriendUtils.addFindFriendsOptionsToViewGroup(this, findFriendOptionsGroup, true,
                ComponentTracker.create("find_friends_button", this));

        TextView learnMoreView = UiUtils.setText(this, R.id.button1, R.string.friendAdd_learnMore_button);
        learnMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendUtils.doLearnMoreDialog(WelcomeFindFriendsActivity.this, null);
            }
        });

        // Setup Skip button
        TextView skipView = UiUtils.setText(this, R.id.button2, R.string.button_skip);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skipping goes straight to the next welcome step without touching friends.
                WelcomeUtils.continueWelcomePath(WelcomeFindFriendsActivity.this);
            }
        });
    }

    @Override
    protected void authStateChanged() {
        // Any auth change that leaves the user signed in keeps the page open.
        if (!GoodreadsApi.isAuthenticated()) {
            finish();
        }
    }

    @Override
    public String getPageName() {
        return "FindFriendsFTUE";
    }
}
