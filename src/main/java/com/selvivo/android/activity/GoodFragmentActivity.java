package com.selvivo.android.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selvivo.R;

/**
 * An abstract activity that can load {@link Fragment Fragments} in a
 * standard way.  It is intended to work with the drawer, so the drawer
 * indicator is shown.
 */
public abstract class GoodFragmentActivity extends GoodActivity {

    /** Every activity has to have a 'R.id.content_frame' layout */
    private static final int CONTAINER_ID = R.id.content_frame;

    /**
     * The currently added fragment, if any.
     */
    private Fragment mCurrentFragment;

    /**
     * Passes layout 0; the content must still provide R.id.content_frame for the fragments.
     */
    public GoodFragmentActivity() {
        super(0);
    }

    @Override
    protected boolean showDrawerIndicator() {
        return true;
    }

    @Override
    public void onCreateGood(Bundle savedInstanceState) {
        // After a configuration change the fragment manager has already restored the fragment, so
        // it is picked up here rather than added again.
        mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (savedInstanceState == null) {
            // overriding intents, etc are the particular responsibility of
            // subclasses
            setFragment(getDefaultFragment());
        }
    }

    /**
     * @return the fragment that should be shown if no other fragment
     * has been shown.
     */
    public abstract Fragment getDefaultFragment();

    /**
     * Override to return true when the shown data is stale; onResume then reloads.
     */
    protected boolean checkAndClearDirty() { return false; }

    @Override
    protected void onResume(final OnResumeAuthState authState) {
        super.onResume(authState);

        if (checkAndClearDirty()) {
            reload(true);
        }
    }

    protected void setFragment(Fragment fragment) {
        // Adding a fragment that is already current would attach it twice, so this returns early.
        if (fragment == mCurrentFragment) { return; }

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        // The old fragment is removed in the same transaction, so only one fragment is ever in the
        // container.
        if (mCurrentFragment != null) {
            trans.remove(mCurrentFragment);
            mCurrentFragment = null;
        }
        // A null fragment just clears the container.
        if (fragment != null) {
            trans.add(R.id.content_frame, fragment);
            mCurrentFragment = fragment;
        }
        trans.commit();
    }

    protected Fragment getCurrentFragment() { return mCurrentFragment; }

}
