/*
 * Sets the package-visible preferences field of a PrivacyWarningDialog, as a Dagger members
 * injector.
 */
package app.common;

import app.bundle.PreferenceStore;

public abstract class PrivacyWarningInjector implements dagger.MembersInjector<PrivacyWarningDialog> {
    public static void injectPreferences(PrivacyWarningDialog instance, PreferenceStore preferenceStore) {
        instance.preferences = preferenceStore;
    }
}
