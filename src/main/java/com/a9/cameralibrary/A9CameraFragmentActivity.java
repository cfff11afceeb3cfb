package com.a9.cameralibrary;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.a9.cameralibrary.util.A9CameraActivityUtils;

/**
 * Holds a reference to an {@link A9CameraFragment}. You must extend the {@link A9CameraFragment}
 * class in order for this activity to instantiate your camera fragment for you.
 */
public abstract class A9CameraFragmentActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Orientation and window flags are set before the fragment is added, so it starts up in
        // its final configuration.
        A9CameraActivityUtils.initActivityOrientationLock(this, getScreenOrientation());
        A9CameraActivityUtils.initActivityWindowFlags(this);
        A9CameraActivityUtils.initCameraFragment(this);
    }

    /**
     * Returns the preferred orientation of the screen.
     *
     * @return the preferred orientation of the screen.
     * @see android.content.pm.ActivityInfo#SCREEN_ORIENTATION_PORTRAIT
     * @see android.content.pm.ActivityInfo#SCREEN_ORIENTATION_LANDSCAPE
     * @see android.content.pm.ActivityInfo#SCREEN_ORIENTATION_UNSPECIFIED
     */
    protected int getScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Subclasses supply the concrete camera fragment to show.
     */
    public abstract A9CameraFragment getNewCameraFragment();
}
