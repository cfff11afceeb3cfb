/*
 * A PackageTrustPolicy that trusts a package only when PackageSignatureChecker.compareSignatures
 * returns 0 for its name, and can log the outcome. A new checker is created on each call, so no
 * result is cached between calls.
 */
package com.amazon.identity.auth.device;

import android.content.Context;

import com.amazon.identity.auth.device.framework.PackageSignatureChecker;
import com.amazon.identity.auth.device.utils.AppLogger;

public class SignaturePackageTrust implements PackageTrustPolicy
{
    private static final String TAG;
    
    static {
        TAG = "ae";
    }
    
    @Override
    public String getDescription() {
        return "signature based package trust logic";
    }
    
    @Override
    public boolean isPackageTrusted(final Context context, final String packageName, final boolean logResult) {
        // Only a result of exactly 0 counts as trusted; any other value means untrusted.
        final boolean trusted = new PackageSignatureChecker(context).compareSignatures(packageName) == 0;
        if (logResult) {
            if (trusted) {
                // A trusted result logs only the tag at trace level; an untrusted one logs a
                // warning with an explanation.
                AppLogger.trace(SignaturePackageTrust.TAG);
            }
            else {
                AppLogger.warn(SignaturePackageTrust.TAG, "MAP doesn't trust the package. Usually it is because the app is signed with a different cert comparing to current package");
            }
        }
        return trusted;
    }
}
