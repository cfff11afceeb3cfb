/*
 * Implements Dagger's MembersInjector for BookQnASection: create wraps a Provider, and
 * injectMembers takes one ICurrentProfileProvider from it per call and passes it to the static
 * setter.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookQnASection_MembersInjector implements MembersInjector<BookQnASection> {
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public BookQnASection_MembersInjector(Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<BookQnASection> create(
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    return new BookQnASection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(BookQnASection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  /**
   * Writes the package-private field directly, which only works from inside the section's own
   * package.
   */
  public static void injectCurrentProfileProvider(
      BookQnASection instance, ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
