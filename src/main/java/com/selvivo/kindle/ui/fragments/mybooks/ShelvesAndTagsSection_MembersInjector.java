/*
 * Sets the currentProfileProvider and authenticationType fields of a ShelvesAndTagsSection from
 * two Providers. The providers are stored at construction. injectMembers calls get() on each
 * provider once per call and writes the results through static setters, which can also set a
 * single field on their own. The setters assign the fields directly, so the section must keep them
 * non-private.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.amazon.identity.auth.device.api.AuthenticationType;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShelvesAndTagsSection_MembersInjector implements MembersInjector<ShelvesAndTagsSection> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<AuthenticationType> authenticationTypeProvider;

    /**
     * Keeps providers rather than values, so repeated injection fetches again.
     */
    public ShelvesAndTagsSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.authenticationTypeProvider = authenticationTypeProvider;
    }

    public static MembersInjector<ShelvesAndTagsSection> create(
            Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        return new ShelvesAndTagsSection_MembersInjector(currentProfileProvider, authenticationTypeProvider);
    }

    @Override
    public void injectMembers(ShelvesAndTagsSection instance) {
        // The profile provider is written first, then the authentication type.
        injectCurrentProfileProvider(instance, currentProfileProvider.get());
        injectAuthenticationType(instance, authenticationTypeProvider.get());
    }

    public static void injectCurrentProfileProvider(ShelvesAndTagsSection instance,
                                                    CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectAuthenticationType(ShelvesAndTagsSection instance,
                                                AuthenticationType authenticationType) {
        instance.authenticationType = authenticationType;
    }
}
