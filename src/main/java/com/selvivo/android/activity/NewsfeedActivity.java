/*
 * Hosts a NewsfeedFragment as its default fragment and forwards Facebook sign-in results to
 * whichever handler was registered last. setFacebookAuthorizer and setFacebookSession each clear
 * the other field, so at most one of them is non-null. onActivityResult hands results to that one
 * and drops them when neither is set. Drawer events are passed to the fragment to dismiss or
 * suppress its new-item popup.
 */
package com.selvivo.android.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;

import com.facebook.Session;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.fragment.NewsfeedFragment;
import com.selvivo.android.util.GR;

public class NewsfeedActivity extends GoodFragmentActivity implements FacebookAuthorizationListener {
    public static final String ID = "newsfeed";
    /**
     * Holds either this or mSession, never both, because each setter nulls the other.
     */
    private FacebookAuthorizer mFacebookAuthorizer;
    private Session mSession;

    @Override
    public String getPageName() {
        return "Feed";
    }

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
        // The authorizer is checked first; with neither field set the result is ignored.
        if (mFacebookAuthorizer != null) {
            mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if(mSession != null) {
            mSession.onActivityResult(this,
                    requestCode, resultCode, data);
        }
    }

    @Override
    public Fragment getDefaultFragment() {
        return new NewsfeedFragment();
    }

    public static void startActivity(GoodActivity from) {
        final Intent intent = new Intent(from, NewsfeedActivity.class);
        // REORDER_TO_FRONT brings an existing instance of this activity to the front instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        GR.startActivity(from, intent);
    }

    @Override
    protected void onDrawerChange() {
        // The current fragment may be of another type or null, and instanceof is false for null,
        // so those cases do nothing.
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof NewsfeedFragment) {
            ((NewsfeedFragment) fragment).dismissNewItemPopup();
        }
    }

    @Override
    protected void onDrawerOpen() {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof NewsfeedFragment) {
            // Suppress the popup while the drawer is open.
            ((NewsfeedFragment) fragment).suppressNewItemPopup(true);
        }
    }

    @Override
    protected void onDrawerClose() {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof NewsfeedFragment) {
            // Don't suppress the popup when the drawer is closing.
            ((NewsfeedFragment) fragment).suppressNewItemPopup(false);
        }
    }
}
