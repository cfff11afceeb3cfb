/*
 * Gives a BookMyHistoryHeaderSection its CurrentProfileProvider. The provider passed to create or
 * the constructor is read on each injectMembers call, and the value is written straight into the
 * section's package-private field.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BookMyHistoryHeaderSection_MembersInjector implements MembersInjector<BookMyHistoryHeaderSection>  {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public static MembersInjector<BookMyHistoryHeaderSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new BookMyHistoryHeaderSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(BookMyHistoryHeaderSection instance) {
    // A repeated call reads the provider again and overwrites the earlier value.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(BookMyHistoryHeaderSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  /**
   * Stores the provider only; nothing is read here.
   */
  public BookMyHistoryHeaderSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }
}
