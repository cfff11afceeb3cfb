package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.raltetra.RaltetraManager;

import dagger.MembersInjector;

import com.selvivo.kindle.application.AppConfig;

import javax.inject.Provider;

/**
 * Sets the AppConfig and RaltetraManager fields on a SettingsAndSupportFragment from the providers
 * it is given.
 */
public final class SettingsAndSupportFragment_MembersInjector implements MembersInjector<SettingsAndSupportFragment> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<RaltetraManager> ralteTraManagerProvider;

  public SettingsAndSupportFragment_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<RaltetraManager> ralteTraManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.ralteTraManagerProvider = ralteTraManagerProvider;
  }

  public static MembersInjector<SettingsAndSupportFragment> create(
      Provider<AppConfig> appConfigProvider, Provider<RaltetraManager> ralteTraManagerProvider) {
    return new SettingsAndSupportFragment_MembersInjector(appConfigProvider, ralteTraManagerProvider);
  }

  /**
   * Calls each provider once per injection, so scoped bindings decide whether instances are shared
   * between fragments.
   */
  public void injectMembers(SettingsAndSupportFragment instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectRalteTraManager(instance, ralteTraManagerProvider.get());
  }

  public static void injectAppConfig(SettingsAndSupportFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectRalteTraManager(SettingsAndSupportFragment instance,
      RaltetraManager ralteTraManager) {
    instance.ralteTraManager = ralteTraManager;
  }
}
