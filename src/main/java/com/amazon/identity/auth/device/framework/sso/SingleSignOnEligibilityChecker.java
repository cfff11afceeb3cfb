/*
 * Decides whether single sign-on may be used, for either the full or the bootstrap type. A request
 * is eligible only when the device supports SSO and an age check passes. The age check passes on
 * FireOS, passes where the regulation settings bundle does not require age verification, and
 * otherwise passes only for an adult or an unknown classification. When the caller gives no age,
 * it is resolved from the account registered for this app's package.
 */
package com.amazon.identity.auth.device.framework.sso;

import android.content.Context;
import android.os.BaseBundle;

import com.amazon.identity.auth.accounts.AccountRegistry;
import com.amazon.identity.auth.device.DeviceUtils;
import com.amazon.identity.auth.device.Log2;
import com.amazon.identity.auth.device.RegulationProviders;
import com.amazon.identity.auth.device.age.AgeClassificationResolver;
import com.amazon.identity.auth.device.api.MAPAgeClassificationManager.AgeClassification;

public final class SingleSignOnEligibilityChecker {

    public enum SSOType {
        FULL_SSO,
        BOOTSTRAP_SSO
    }

    private final Context context;
    private final AccountRegistry accountRegistry;
    private final AgeClassificationResolver ageClassificationResolver;
    private final RegulationProviders settings;

    public SingleSignOnEligibilityChecker(Context context) {
        // Public construction wires in the shared RegulationProviders and AccountRegistry
        // instances and a new resolver; the package-private constructor takes them directly so
        // they can be replaced.
        this(context, new AgeClassificationResolver(context), RegulationProviders.getInstance(context), AccountRegistry.getInstance(context));
    }

    SingleSignOnEligibilityChecker(Context context,
                                   AgeClassificationResolver ageClassificationResolver,
                                   RegulationProviders settings,
                                   AccountRegistry accountRegistry) {

        this.context = context.getApplicationContext();
        this.ageClassificationResolver = ageClassificationResolver;
        this.settings = settings;
        this.accountRegistry = accountRegistry;
    }

    private boolean isAgeVerificationRequired() {
        BaseBundle bundle = settings.getSettingsBundle();
        // A missing bundle or missing key both count as verification not being required.
        boolean isAgeVerificationRequired = (bundle != null) && bundle.getBoolean("key_is_age_verification_required", false);
        Log2.debug("SingleSignOnEligibilityChecker");
        return isAgeVerificationRequired;
    }

    private boolean isEligibleByAge(AgeClassification age) {

        //check if it is running on FireOS. If true it skips age verification
        if (DeviceUtils.isFireOS(context)) {
            Log2.info("SingleSignOnEligibilityChecker" , "SSO eligibility for age verification skip on FireOS.");
            return true;
        }

        //check our age bracket regulations. If not required, skip age verification.
        if (!isAgeVerificationRequired()) {
            Log2.info("SingleSignOnEligibilityChecker" , "SSO eligibility for age verification skip on current jurisdiction.");
            return true;
        }

        //use the passed in age bracket to validate SSO eligibility, if null, we do a lookup from our data store
        AgeClassification currentAge;
        if (age == null) {
            // Resolves the age of the account registered for this app's own package name.
            currentAge = ageClassificationResolver.resolveAgeClassification(accountRegistry.getAccountForPackage(context.getPackageName()));
        } else {
            currentAge = age;
        }

        //only adults, or an unknown classification, are eligible
        boolean isEligibileByAgeResult = (currentAge == null) || currentAge == AgeClassification.ADULT;
        String.format("SSO eligibility: %b, current age classification: %s", isEligibileByAgeResult, currentAge);
        Log2.debug("SingleSignOnEligibilityChecker");

        return isEligibileByAgeResult;
    }

    public boolean isEligibleForSso(SSOType ssoType, AgeClassification age) {
        // Both SSO types share the same rule. DeviceUtils.isSsoSupported runs first, so the age
        // check is skipped entirely on unsupported devices.
        switch (ssoType) {
            case BOOTSTRAP_SSO:
            case FULL_SSO:
                return DeviceUtils.isSsoSupported(context) && isEligibleByAge(age);
            default:
                return false;
        }
    }
}
