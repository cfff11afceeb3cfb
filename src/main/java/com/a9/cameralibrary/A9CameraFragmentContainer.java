/*
 * Contract for a host that supplies its orientation, its activity and new camera fragments.
 */
package com.a9.cameralibrary;

import android.support.v4.app.FragmentActivity;

public interface A9CameraFragmentContainer {

    int getScreenOrientation();

    FragmentActivity getActivity();

    A9CameraFragment getNewCameraFragment();
}
