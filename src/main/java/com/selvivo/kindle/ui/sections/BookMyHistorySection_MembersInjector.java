/*
 * Gives a BookMyHistorySection its CurrentProfileProvider by reading the stored provider in
 * injectMembers and assigning the value to the section's package-private field through a static
 * setter.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookMyHistorySection_MembersInjector implements MembersInjector<BookMyHistorySection>  {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public static MembersInjector<BookMyHistorySection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new BookMyHistorySection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(BookMyHistorySection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Can be called alone from this package to set the field; the value is stored without checks.
   */
  public static void injectCurrentProfileProvider(BookMyHistorySection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  /**
   * Keeps the provider; its get is not called until injectMembers.
   */
  public BookMyHistorySection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }
}
