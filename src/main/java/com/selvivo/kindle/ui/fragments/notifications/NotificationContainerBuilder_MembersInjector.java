/*
 * Supplies NotificationContainerBuilder with its AppConfig: injectMembers takes a value from the
 * provider and writes it into the builder's package-visible appConfig field. The static
 * injectAppConfig does the same assignment directly for callers that already hold an AppConfig.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import com.selvivo.kindle.application.AppConfig;

import dagger.MembersInjector;

public final class NotificationContainerBuilder_MembersInjector implements MembersInjector<NotificationContainerBuilder> {
  private final javax.inject.Provider appConfigProvider;

  public NotificationContainerBuilder_MembersInjector(final javax.inject.Provider appConfigProvider) {
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<NotificationContainerBuilder> create(
      final javax.inject.Provider appConfigProvider) {
    return new NotificationContainerBuilder_MembersInjector(appConfigProvider);
  }

  @Override
  public void injectMembers(final NotificationContainerBuilder notificationContainerBuilder) {
    // The provider is untyped, so its value is cast to AppConfig here; any other type fails at
    // this cast.
    injectAppConfig(notificationContainerBuilder, (AppConfig) appConfigProvider.get());
  }

  public static void injectAppConfig(final NotificationContainerBuilder notificationContainerBuilder,
      final AppConfig appConfig) {
    notificationContainerBuilder.appConfig = appConfig;
  }
}
