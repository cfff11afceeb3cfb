package com.amazon.device.utils.det;

import android.os.Build;

public class DefaultDomainChooser implements DomainChooser {

    /**
     * Default implementation of a DomainChooser that leverages the android.os.Build#TYPE field. It
     * delegates to BETA or PROD accordingly.
     */
    public Domain chooseDomain() {
        // Only the exact values "user" and "userdebug" map to PROD; any other build type, such as
        // "eng", falls through to BETA.
        final String buildType = Build.TYPE;
        if (buildType.equals("user") || buildType.equals("userdebug")) {
            return Domain.PROD;
        }
        return Domain.BETA;
    }
}
