/*
 * Dagger members injector for AbstractSocialTabSection. injectMembers takes one
 * CurrentProfileProvider from the provider on each call. It assigns that to the section's
 * package-private field through the static helper, which can also be called on its own with a
 * ready instance.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class AbstractSocialTabSection_MembersInjector implements MembersInjector<AbstractSocialTabSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public AbstractSocialTabSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<AbstractSocialTabSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new AbstractSocialTabSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(AbstractSocialTabSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(AbstractSocialTabSection instance,
      CurrentProfileProvider currentProfileProvider) {
    // Direct assignment works because the target field is package-private and this class is in the
    // same package.
    instance.currentProfileProvider = currentProfileProvider;
  }
}
