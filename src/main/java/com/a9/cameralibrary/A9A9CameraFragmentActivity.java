/*
 * Abstract activity that acts as its own camera fragment container: onCreate locks the
 * orientation, sets window flags, then sets up the camera fragment through shared utilities, and
 * subclasses supply that fragment.
 */
package com.a9.cameralibrary;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.a9.cameralibrary.util.A9CameraActivityUtils;

public abstract class A9A9CameraFragmentActivity extends FragmentActivity implements A9CameraFragmentContainer {

    /**
     * Portrait by default; onCreate passes this value to the orientation lock, so subclasses may
     * override it.
     */
    @Override
    public int getScreenOrientation() {
        return Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        A9CameraActivityUtils.initActivityOrientationLock(this, getScreenOrientation());
        A9CameraActivityUtils.initActivityWindowFlags(this);
        A9CameraActivityUtils.initCameraFragment(this);
    }

    @Override
    public android.support.v4.app.FragmentActivity getActivity() {
        return this;
    }

    @Override
    public abstract A9CameraFragment getNewCameraFragment();
}
