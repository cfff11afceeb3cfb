/*
 * Chooses an autofocus implementation by platform level, falling back to the default manager and
 * registering a class, given by name, for API level 5.
 */
package com.selvivo.android.util.camera;

import com.google.zxing.client.android.common.PlatformSupportManager;

public class AutoFocusManager extends PlatformSupportManager<AutoFocusInterface> {

    public AutoFocusManager() {
        super(AutoFocusInterface.class, new DefaultAutoFocusManager());
        addImplementationClass(5, "com.google.zxing.client.android.camera.AutoFocusManager");
    }


}
