/*
 * Hosts a SeriesFragment for the series id passed in the Intent extra SERIES_ID_INTENT_EXTRA,
 * creating it lazily in getDefaultFragment or handing the id to a fragment restored from saved
 * state. A static dirty flag lets any code request a refresh; checkAndClearDirty reports it once
 * and resets it. It also keeps either a Facebook authorizer or a Facebook session, whichever was
 * set last, and forwards activity results to it.
 */
package com.selvivo.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.facebook.Session;
import com.selvivo.android.activity.shared.FacebookAuthorizationListener;
import com.selvivo.android.api.facebook.FacebookAuthorizer;
import com.selvivo.android.fragment.SeriesFragment;
import com.selvivo.util.StringUtils;

public class SeriesActivity extends GoodFragmentActivity implements FacebookAuthorizationListener {
    public static final String SERIES_ID_INTENT_EXTRA = "com.selvivo.seriesId";
    /**
     * Static, so it is shared by every instance and survives after the activity that was marked
     * dirty is gone.
     */
    private static boolean dirty;
    private SeriesFragment mFragment;
    private FacebookAuthorizer mFacebookAuthorizer;
    private Session mSession;

    public static void setDirty() {
        dirty = true;
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        super.onCreateGood(savedInstanceState);

        if (savedInstanceState != null) {
            // When restoring from a previous state, set the seriesId for the restored fragment, since
            // the normal mechanism through getDefaultFragment won't apply to it.
            Fragment current = getCurrentFragment();
            if ( current instanceof SeriesFragment) {
                ((SeriesFragment) current).setSeriesId(getSeriesId());
            }
        }
    }

    @Override
    protected boolean checkAndClearDirty() {
        boolean isDirty = false;
        if (dirty) {
            // Reset before returning, so one setDirty call yields true only once.
            dirty = false;
            isDirty = true;
        }
        return isDirty;
    }

    @Override
    public void reload(boolean clearCache, Intent intent) {
        // Resets the fragment before the parent reload runs.
        getDefaultFragment().reset();
        super.reload(clearCache, intent);
    }

    @Override
    public String getPageName() {
        return "Series";
    }

    @Override
    public void setFacebookAuthorizer(FacebookAuthorizer facebookAuthorizer) {
        mFacebookAuthorizer = facebookAuthorizer;
        // The authorizer and the session are mutually exclusive; setting one clears the other so
        // onActivityResult forwards to only one.
        mSession = null;
    }

    @Override
    public void setFacebookSession(Session session) {
        mSession = session;
        mFacebookAuthorizer = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFacebookAuthorizer != null) {
            mFacebookAuthorizer.authorizeCallback(requestCode, resultCode, data);
        }
        else if (mSession != null) {
            mSession.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public SeriesFragment getDefaultFragment() {
        if (mFragment == null) {
            mFragment = new SeriesFragment();
            mFragment.setSeriesId(getSeriesId());
        }

        return mFragment;
    }

    private String getSeriesId() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Reads the id from the launching Intent's extras, as placed there by startActivity.
        return extras.getString(SERIES_ID_INTENT_EXTRA);
    }

    public static void startActivity(Context context, String seriesId) {
        if (!StringUtils.isBlank(seriesId)) {
            // Skips the launch when this activity already shows that series; ids are compared
            // case-insensitively, so "Ab12" matches "ab12".
            if(!(context instanceof SeriesActivity) || !seriesId.equalsIgnoreCase(((SeriesActivity) context).getSeriesId())) {
                Intent intent = new Intent(context, SeriesActivity.class);
                intent.putExtra(SERIES_ID_INTENT_EXTRA, seriesId);
                context.startActivity(intent);
            }
        }
    }
}
