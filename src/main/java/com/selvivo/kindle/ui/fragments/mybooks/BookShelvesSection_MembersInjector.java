/*
 * Sets two fields on a BookShelvesSection: its CurrentProfileProvider and its AuthenticationType.
 * injectMembers takes one value from each stored Provider per call, the profile provider first and
 * then the authentication type. The static inject methods let a caller assign either field alone
 * from a value it already has. Both fields are written directly, so they must not be private.
 */
package com.selvivo.kindle.ui.fragments.mybooks;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class BookShelvesSection_MembersInjector implements MembersInjector<BookShelvesSection> {

  private final Provider<CurrentProfileProvider> profileProvider;
  private final Provider<AuthenticationType> authenticationTypeProvider;

  public BookShelvesSection_MembersInjector(Provider<CurrentProfileProvider> profileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
    this.profileProvider = profileProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  public static MembersInjector<BookShelvesSection> create(Provider<CurrentProfileProvider> profileProvider, Provider<AuthenticationType> authenticationTypeProvider) {
      return new BookShelvesSection_MembersInjector(profileProvider, authenticationTypeProvider);
  }

  @Override
  public void injectMembers(BookShelvesSection instance) {
    // Each injection calls get() on both Providers, so whether sections share objects depends on
    // how those Providers are set up.
    injectProfileProvider(instance, profileProvider.get());
    injectAuthenticationType(instance, authenticationTypeProvider.get());
  }

  public static void injectAuthenticationType(BookShelvesSection instance, AuthenticationType authenticationType) {
    instance.authenticationType = authenticationType;
  }

  public static void injectProfileProvider(BookShelvesSection instance, CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }
}
