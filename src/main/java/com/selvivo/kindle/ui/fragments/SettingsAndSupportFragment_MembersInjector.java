/*
 * Fills the two injectable fields of a SettingsAndSupportFragment through Dagger's MembersInjector
 * contract. The providers are held from construction. Each injectMembers call asks each provider
 * for a value and writes it straight into the fragment, app config first and then the weblab
 * manager.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import com.selvivo.kindle.application.AppConfig;

import javax.inject.Provider;

public final class SettingsAndSupportFragment_MembersInjector implements MembersInjector<SettingsAndSupportFragment> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<WeblabManager> webLabManagerProvider;

  public SettingsAndSupportFragment_MembersInjector(Provider<AppConfig> appConfigProvider,
      Provider<WeblabManager> webLabManagerProvider) {
    this.appConfigProvider = appConfigProvider;
    this.webLabManagerProvider = webLabManagerProvider;
  }

  public static MembersInjector<SettingsAndSupportFragment> create(
      Provider<AppConfig> appConfigProvider, Provider<WeblabManager> webLabManagerProvider) {
    return new SettingsAndSupportFragment_MembersInjector(appConfigProvider, webLabManagerProvider);
  }

  /**
   * Calls get on both providers at injection time rather than at construction, so each call uses
   * whatever the bindings supply at that moment.
   */
  public void injectMembers(SettingsAndSupportFragment instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectWebLabManager(instance, webLabManagerProvider.get());
  }

  /**
   * Static so that other code can set this one field alone. It assigns directly, so the fragment
   * field must not be private, and a null value is stored as given.
   */
  public static void injectAppConfig(SettingsAndSupportFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectWebLabManager(SettingsAndSupportFragment instance,
      WeblabManager webLabManager) {
    instance.webLabManager = webLabManager;
  }
}
