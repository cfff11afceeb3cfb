/*
 * Shows one author's page in an AuthorFragment whose author id is read from the launching intent's
 * extra. startActivity is the way in: it puts the id into that extra and skips blank ids and
 * repeats of the author already shown. Facebook login results from onActivityResult go to
 * whichever of the authorizer or the session was set last. A static dirty flag can be raised from
 * anywhere through setDirty, and checkAndClearDirty reports it once and then clears it.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.facebook.Session;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.fragment.AuthorFragment;
import com.selvivo.android.schema.Author;
import com.selvivo.util.StringUtils;

public class AuthorActivity extends GoodFragmentActivity implements FacebookAuthorizationListener {

    public static final String AUTHOR_ID_INTENT_EXTRA = "com.selvivo.authorId";

    private AuthorFragment mFragment;
    private FacebookAuthorizer mFacebookAuthorizer;
    private Session mSession;
    /**
     * Static, so a single flag is shared by every AuthorActivity instance, and whichever instance
     * checks it first clears it for all the others.
     */
    private static boolean dirty = false;

    public static void setDirty() {
        dirty = true;
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        super.onCreateGood(savedInstanceState);
        // On recreation the fragment from getCurrentFragment may not have come through
        // getDefaultFragment, so its author id is set again from the intent.
        if (savedInstanceState != null) { // null only if new
            Fragment f = getCurrentFragment();
            if (f instanceof AuthorFragment) {
                ((AuthorFragment) f).setAuthorId(getAuthorId());
            }
        }
    }

    @Override
    protected boolean checkAndClearDirty() {
        // Returns true only on the first call after setDirty. A second call returns false until
        // setDirty is called again.
        boolean res = false;
        if (dirty) {
            dirty = false;
            res = true;
        }
        return res;
    }

    @Override
    public void reload(boolean updateCache, Intent changeIntent) {
        // Resets the fragment before the base reload runs. getDefaultFragment creates the fragment
        // here if none exists yet.
        getDefaultFragment().reset();
        super.reload(updateCache, changeIntent);
    }

    @Override
    public String getPageName() {
        return "Author";
    }

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        // The authorizer and the session exclude each other: setting one clears the other, so
        // onActivityResult forwards only to the one set last.
        mFacebookAuthorizer = facebookAuthorizer;
        mSession = null;
    }

    @Override
    public void setFacebookSession(Session aSession) {
        mSession = aSession;
        mFacebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The authorizer wins if both are somehow set. If neither is set, the result is dropped
        // and the superclass is not called.
        if (mFacebookAuthorizer != null) {
            mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        } else if (mSession != null) {
            mSession.onActivityResult(this,
                    requestCode, resultCode, data);
        }
    }

    @Override
    public AuthorFragment getDefaultFragment() {
        // Created lazily once per activity instance, with the author id taken from the intent.
        if (mFragment == null) {
            mFragment = new AuthorFragment();
            mFragment.setAuthorId(getAuthorId());
        }
        return mFragment;
    }

    private String getAuthorId() {
        Intent intent = getIntent();
        return intent.getExtras().getString(AUTHOR_ID_INTENT_EXTRA);
    }

    /**
     * Start the author activity and display the Author's info.
     *
     * @param context  context of the initiating activity.
     * @param authorId the id of the author to be displayed.
     */
    public static void startActivity(Context context,
                                     String authorId) {
        // Returns without launching when the id is blank, or when the caller is an AuthorActivity
        // already showing that id, compared ignoring case. For example, calling from a page for
        // "42" with "42" opens nothing.
        if (StringUtils.isBlank(authorId)
                || (context instanceof AuthorActivity
                && authorId.equalsIgnoreCase(
                ((AuthorActivity) context).getAuthorId()))) {

            return;
        }
        Intent intent = new Intent(context, AuthorActivity.class);
        intent.putExtra(AuthorActivity.AUTHOR_ID_INTENT_EXTRA, authorId);
        context.startActivity(intent);
    }

    public static View.OnClickListener createOnClickListenerForAuthor(final GoodActivity goodActivity, final Author author) {
        if (goodActivity == null || author == null) {
            return null;
        }

        return new View.OnClickListener() {
            public void onClick(View v) {
                // The numeric id becomes a string, so 42 becomes "42". goodActivity is passed as
                // the context, which lets the duplicate check in startActivity apply when it is an
                // AuthorActivity.
                AuthorActivity.startActivity(goodActivity, Integer.toString(author.get_Id()));
            }
        };
    }
}
