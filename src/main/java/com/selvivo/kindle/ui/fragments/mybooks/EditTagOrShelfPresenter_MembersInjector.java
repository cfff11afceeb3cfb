/*
 * Sets the currentProfileProvider and authenticationType fields of an EditTagOrShelfPresenter from
 * two Providers. injectMembers calls each provider's get() once per call and routes the values
 * through static setters, which can also be used alone to set one field. The setters assign the
 * fields directly, so those fields must stay non-private in the presenter.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import com.amazon.identity.auth.device.api.AuthenticationType;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditTagOrShelfPresenter_MembersInjector implements MembersInjector<EditTagOrShelfPresenter> {
    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<AuthenticationType> authenticationTypeProvider;

    /**
     * Holds providers rather than values, so each injection asks them anew.
     */
    public EditTagOrShelfPresenter_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        this.currentProfileProvider = currentProfileProvider;
        this.authenticationTypeProvider = authenticationTypeProvider;
    }

    public static MembersInjector<EditTagOrShelfPresenter> create(
            Provider<CurrentProfileProvider> currentProfileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
        return new EditTagOrShelfPresenter_MembersInjector(currentProfileProvider, authenticationTypeProvider);
    }

    @Override
    public void injectMembers(EditTagOrShelfPresenter instance) {
        // The profile provider is set first, then the authentication type, each with exactly one
        // get() call.
        injectCurrentProfileProvider(instance, currentProfileProvider.get());
        injectAuthenticationType(instance, authenticationTypeProvider.get());
    }

    public static void injectCurrentProfileProvider(EditTagOrShelfPresenter instance,
                                                    CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectAuthenticationType(EditTagOrShelfPresenter instance,
                                                AuthenticationType authenticationType) {
        instance.authenticationType = authenticationType;
    }
}
