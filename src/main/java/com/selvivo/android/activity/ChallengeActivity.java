/*
 * Hosts a single ChallengeFragment and routes Facebook login results to whichever Facebook handler
 * was set last. A static dirty flag, set from outside through setDirty and shared by all
 * instances, is read and cleared by checkAndClearDirty. Menu and search events are passed on to
 * the fragment.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.Menu;

import com.facebook.Session;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.fragment.challenge.ChallengeFragment;

public class ChallengeActivity extends GoodFragmentActivity implements
FacebookAuthorizationListener {

    private ChallengeFragment mFragment;
    /**
     * Static, so a call to setDirty reaches whichever instance checks the flag next.
     */
    private static boolean dirty;
    private FacebookAuthorizer mFacebookAuthorizer;
    private Session mSession;

    public static void setDirty() {
        dirty = true;
    }

    @Override
    protected boolean checkAndClearDirty() {
        // Returns the flag's value and resets it, so a dirty state is reported once.
        boolean isDirty = dirty;
        if (dirty) {
            dirty = false;
        }
        return isDirty;
    }

    @Override
    public void reload(boolean clearCache, Intent intent) {
        // The fragment is reset before the base reload runs.
        getDefaultFragment().reset();
        super.reload(clearCache, intent);
    }

    @Override
    public String getPageName() {
        return "Challenge";
    }

    /**
     * An authorizer and a session are never held at once: setting either clears the other.
     */
    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        mFacebookAuthorizer = facebookAuthorizer;
        mSession = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        mSession = session;
        mFacebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results go to the authorizer if one is set, else to the session; with neither
        // set, the result is dropped.
        if (mFacebookAuthorizer != null) {
            mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (mSession != null) {
            mSession.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public ChallengeFragment getDefaultFragment() {
        // Created lazily and kept, so every caller gets the same fragment instance.
        if (mFragment == null) {
            mFragment = new ChallengeFragment();
        }
        return mFragment;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        Fragment fragment = getCurrentFragment();
        // Falls back to the default fragment when the current fragment isn't a ChallengeFragment,
        // so the challenge menu options are always added.
        if (!(fragment instanceof ChallengeFragment)) {
            fragment = getDefaultFragment();
        }
        ((ChallengeFragment)fragment).createMenuOptions(menu);

        return true;
    }

    @Override
    protected void onSearchExpanded(Menu menu, boolean mIsSearchExpanded) {
        super.onSearchExpanded(menu, mIsSearchExpanded);
        getDefaultFragment().onSearchExpanded(menu, mIsSearchExpanded);
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChallengeActivity.class);
        context.startActivity(intent);
    }
}
