/*
 * Dagger members injector that sets AddUpdateDialog's currentProfileProvider field from a
 * Provider. injectMembers asks the provider for a value on every call and hands it to the static
 * setter, which writes the package-private field directly.
 */
package com.selvivo.kindle.ui.widgets;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class AddUpdateDialog_MembersInjector implements MembersInjector<AddUpdateDialog> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public AddUpdateDialog_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<AddUpdateDialog> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new AddUpdateDialog_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(AddUpdateDialog instance) {
    // get() runs on each injection, so whether dialogs share one instance depends on how the
    // provider is scoped.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(
      AddUpdateDialog instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
