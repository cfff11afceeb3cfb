/*
 * Sets the currentProfileProvider field of a MessageListSection. injectMembers calls get() on the
 * stored Provider each time it runs, and it passes that value to the static setter, which can also
 * be called directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class MessageListSection_MembersInjector implements MembersInjector<MessageListSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  public MessageListSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider) {
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<MessageListSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider) {
    return new MessageListSection_MembersInjector(currentProfileProvider);
  }

  @Override
  public void injectMembers(MessageListSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  public static void injectCurrentProfileProvider(MessageListSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
