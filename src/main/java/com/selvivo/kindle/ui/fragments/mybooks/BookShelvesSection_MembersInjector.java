package com.selvivo.kindle.ui.fragments.mybooks;

import b4.b_2;

import com.amazon.identity.auth.device.api.AuthenticationType;

import j4.a_2;

import com.selvivo.kindle.application.CurrentProfileProvider;

/**
 * Sets profileProvider and then authenticationType on BookShelvesSection by direct field
 * assignment. Both fields must stay visible within this package.
 */
public final class BookShelvesSection_MembersInjector implements b_2<BookShelvesSection> {

  private final a_2<CurrentProfileProvider> profileProvider;
  private final a_2<AuthenticationType> authenticationTypeProvider;

  public BookShelvesSection_MembersInjector(a_2<CurrentProfileProvider> profileProvider, a_2<AuthenticationType> authenticationTypeProvider) {
    this.profileProvider = profileProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  public static b_2<BookShelvesSection> create(a_2<CurrentProfileProvider> profileProvider, a_2<AuthenticationType> authenticationTypeProvider) {
      return new BookShelvesSection_MembersInjector(profileProvider, authenticationTypeProvider);
  }

  @Override
  public void injectMembers(BookShelvesSection instance) {
    // Each value is fetched on every injectMembers call, in this order.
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
