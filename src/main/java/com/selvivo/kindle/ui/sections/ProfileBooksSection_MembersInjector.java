/*
 * Dagger members injector for ProfileBooksSection: injectMembers calls Provider.get() once per
 * call and assigns the result to the section's package-private currentProfileProvider field.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ProfileBooksSection_MembersInjector implements MembersInjector<ProfileBooksSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public ProfileBooksSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<ProfileBooksSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new ProfileBooksSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(ProfileBooksSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the direct field write works only
   * because this class shares the section's package.
   */
  public static void injectCurrentProfileProvider(ProfileBooksSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
